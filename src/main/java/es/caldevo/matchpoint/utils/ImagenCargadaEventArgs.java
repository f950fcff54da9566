package es.caldevo.matchpoint.utils;

import android.graphics.Bitmap;

/**
 * Imagen cargada: su id y el Bitmap, null si no se pudo cargar.
 */
public class ImagenCargadaEventArgs {
	private final int idImagen;
	private final Bitmap imagen;

	public ImagenCargadaEventArgs(int idImagen, Bitmap imagen) {
		this.idImagen = idImagen;
		this.imagen = imagen;
	}

	public int GetIdImagen() {
		return idImagen;
	}

	public Bitmap GetImagen() {
		return imagen;
	}
}
