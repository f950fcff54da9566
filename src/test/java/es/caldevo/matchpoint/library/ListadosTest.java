/*
 * Robolectric tests that build rows through the ListadoOpciones and ListadoAmigos adapters'
 * getView and read the rows back through the helpers textos and imagen. The last test starts the
 * ServidorImagenes stub on loopback port 8765 over a temporary folder. It then polls the main
 * looper until both background image loads have posted their callbacks.
 */
package es.caldevo.matchpoint.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import es.caldevo.matchpoint.appclient.hebron.R;
import es.caldevo.matchpoint.library.cuenta.RegistroListadoAmigo;
import es.caldevo.matchpoint.library.reservas.OpcionesReserva;
import es.caldevo.matchpoint.utils.ImagenCargadaEventArgs;
import es.caldevo.matchpoint.utils.Utils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ServidorImagenes;

@RunWith(RobolectricTestRunner.class)
public class ListadosTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private static final int[] TEXTOS_AMIGO = {R.id.circulo_textViewCodigo, R.id.circulo_textViewNombre, R.id.circulo_textViewRelacion};

	@Test
	public void opcionesConPrecioSoloSiSeMuestraYNoEsCero() {
		// The US locale makes the currency format of 12.5 come out as "$12.50".
		Locale.setDefault(Locale.US);
		ListadoOpciones listado = new ListadoOpciones(activity, Arrays.asList(new OpcionesReserva("Dobles", 90, 12.5, true),
				new OpcionesReserva("Individual", 60, 0, true), new OpcionesReserva("Individual", 60, 8, false)));

		// Only option 0 shows a price: option 1 has price 0 and option 2 has the flag false, so
		// both expect the same text with no dash.
		for (int i = 0; i < 3; i++)
			assertEquals(i == 0 ? "Dobles - 90 min $12.50" : "Individual 60 min",
					textos(listado.getView(i, null, null), R.id.centros_textViewNombreCentro, R.id.centros_textViewDireccionCentro));
	}

	@Test
	public void amigosConAvatarOImagenEnFilaReutilizada() {
		Bitmap foto = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		RegistroListadoAmigo luis = new RegistroListadoAmigo("L2", "Luis", "2", 5);
		luis.SetImagen(foto);
		ListadoAmigos listado = new ListadoAmigos(activity, Arrays.asList(new RegistroListadoAmigo("A1", "Ana", "3.5", 0), luis));

		View fila = listado.getView(0, null, null);
		assertEquals("A1 Ana Nivel 3.5", textos(fila, TEXTOS_AMIGO));
		// Ana has idImagen 0, so the row shows a generated avatar; comparing the corner pixel
		// checks the colour derived from her name.
		assertEquals(Utils.ObtenerAvatar(activity, "Ana").getPixel(0, 0), imagen(fila).getPixel(0, 0));
		// Passing the old row back as convertView must return that same view, refilled with Luis's
		// texts and his preset bitmap.
		assertSame(fila, listado.getView(1, fila, null));
		assertEquals("L2 Luis Nivel 2", textos(fila, TEXTOS_AMIGO));
		assertSame(foto, imagen(fila));
		// An empty name takes the branch that draws no initial.
		Utils.ObtenerAvatar(activity, "");
	}

	@Test
	public void amigoConImagenDelServidor() throws Exception {
		File carpeta = Files.createTempDirectory("imagenes").toFile();
		// Only id 7 has a file, so a request for id 8 gets a 404 and its load delivers null.
		ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", new File(carpeta, "7.png"));
		ServidorImagenes.main(new String[]{"8765", carpeta.getPath()});
		RegistroListadoAmigo ana = new RegistroListadoAmigo("A1", "Ana", "3", 7);
		View fila = new ListadoAmigos(activity, Arrays.asList(ana)).getView(0, null, null);
		assertNotNull(imagen(fila));
		ImagenCargadaEventArgs[] sinImagen = new ImagenCargadaEventArgs[1];
		new RegistroListadoAmigo("L2", "Luis", "2", 8).CargarImagen(activity, 100, 0, e -> sinImagen[0] = e);

		// Waits at most 100 rounds of 50 ms, idling the main looper each time so that posted
		// listener calls run.
		for (int i = 0; i < 100 && (ana.GetImagen() == null || sinImagen[0] == null); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A 200x100 source scaled with width 100 and height 0 gives h = 100 * 100 / 200 = 50.
		assertEquals("100x50", ana.GetImagen().getWidth() + "x" + ana.GetImagen().getHeight());
		assertSame(ana.GetImagen(), imagen(fila));
		assertNull(sinImagen[0].GetImagen());
	}

	/**
	 * Joins the texts with single spaces; substring(1) drops the leading one, so at least one id
	 * is required.
	 */
	private static String textos(View fila, int... ids) {
		StringBuilder sb = new StringBuilder();
		for (int id : ids)
			sb.append(" ").append(((TextView) fila.findViewById(id)).getText());
		return sb.substring(1);
	}

	/**
	 * Assumes the ImageView holds a BitmapDrawable; any other drawable throws ClassCastException.
	 */
	private static Bitmap imagen(View fila) {
		return ((BitmapDrawable) ((ImageView) fila.findViewById(R.id.circulo_imageViewImagen)).getDrawable()).getBitmap();
	}
}
