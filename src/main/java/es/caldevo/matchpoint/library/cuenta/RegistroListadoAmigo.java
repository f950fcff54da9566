package es.caldevo.matchpoint.library.cuenta;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import es.caldevo.matchpoint.appclient.hebron.R;
import es.caldevo.matchpoint.utils.ImagenCargadaEventArgs;
import es.caldevo.matchpoint.utils.OnImagenCargadaListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Amigo de la lista: código, nombre, nivel e imagen.
 */
public class RegistroListadoAmigo {
	private final String codigo;
	private final String nombre;
	private final String nivel;
	private final int idImagen;
	private Bitmap imagen;

	/**
	 * Constructor de la clase. idImagen es 0 si no tiene imagen.
	 */
	public RegistroListadoAmigo(String codigo, String nombre, String nivel, int idImagen) {
		this.codigo = codigo;
		this.nombre = nombre;
		this.nivel = nivel;
		this.idImagen = idImagen;
	}

	public String GetCodigo() {
		return codigo;
	}

	public String GetNombre() {
		return nombre;
	}

	public String getNivel() {
		return nivel;
	}

	public int GetIdImagen() {
		return idImagen;
	}

	public Bitmap GetImagen() {
		return imagen;
	}

	public void SetImagen(Bitmap imagen) {
		this.imagen = imagen;
	}

	/**
	 * Carga la imagen del servidor en segundo plano y la entrega en el hilo principal, null si
	 * no se pudo. Un lado 0 mantiene la proporción.
	 */
	public void CargarImagen(Context context, int ancho, int alto, OnImagenCargadaListener listener) {
		String url = context.getString(R.string.urlServidorImagenes) + idImagen;
		Handler handler = new Handler(Looper.getMainLooper());

		new Thread(() -> {
			Bitmap cargada = null;
			try (InputStream entrada = new URL(url).openStream()) {
				Bitmap original = BitmapFactory.decodeStream(entrada);
				int w = ancho > 0 ? ancho : original.getWidth() * alto / original.getHeight();
				int h = alto > 0 ? alto : original.getHeight() * ancho / original.getWidth();
				cargada = Bitmap.createScaledBitmap(original, w, h, true);
			} catch (IOException e) {
				// El servidor no tiene la imagen o no responde
			}
			ImagenCargadaEventArgs args = new ImagenCargadaEventArgs(idImagen, cargada);
			handler.post(() -> listener.onImagenCargada(args));
		}).start();
	}
}
