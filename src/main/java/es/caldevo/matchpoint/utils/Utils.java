package es.caldevo.matchpoint.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.text.NumberFormat;

/**
 * Utilidades comunes.
 */
public class Utils {

	/**
	 * Formatea el precio como moneda en el idioma del dispositivo.
	 */
	public static String FormatearPrecioInternalizacion(double precio) {
		return NumberFormat.getCurrencyInstance().format(precio);
	}

	/**
	 * Avatar de quien no tiene imagen: un cuadrado de color oscuro según su nombre, con su
	 * inicial en blanco.
	 */
	public static Bitmap ObtenerAvatar(Activity activity, String nombre) {
		Bitmap avatar = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		avatar.eraseColor(Color.HSVToColor(new float[]{Math.floorMod(nombre.hashCode(), 360), 0.6f, 0.45f}));

		if (!nombre.isEmpty()) {
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.WHITE);
			paint.setTextSize(50);
			paint.setTextAlign(Paint.Align.CENTER);
			new Canvas(avatar).drawText(nombre.substring(0, 1).toUpperCase(), 50, 50 - (paint.ascent() + paint.descent()) / 2, paint);
		}
		return avatar;
	}
}
