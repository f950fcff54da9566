package es.caldevo.matchpoint.utils;

/**
 * Recibe la imagen cuando termina de cargarse.
 */
public interface OnImagenCargadaListener {
	void onImagenCargada(ImagenCargadaEventArgs e);
}
