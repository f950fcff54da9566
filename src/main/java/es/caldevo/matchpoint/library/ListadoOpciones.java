/*
 * Binds each booking option to a row built from the centre list layout, with the image area
 * collapsed and the icon hidden. A new row is inflated on every call and convertView is ignored.
 * When the price is to be shown and is above zero, the first line joins modality and duration in
 * minutes and the second shows the formatted price. Otherwise the first line shows only the
 * modality and the second the duration in minutes.
 */
package es.caldevo.matchpoint.library;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.caldevo.matchpoint.appclient.hebron.R;
import es.caldevo.matchpoint.library.reservas.OpcionesReserva;
import es.caldevo.matchpoint.utils.Utils;

import java.util.List;

/**
 * ArrayAdapter que muestra las opciones de reserva en un list view
 *
 */
public class ListadoOpciones extends ArrayAdapter<OpcionesReserva>{
	private final Activity activity;
	private final List<OpcionesReserva> opciones;

	/**
	 * Constructor de la clase.
	 *
	 * @param activity          Activity
	 * @param valores         El array con los datos.
	 */
	public ListadoOpciones(Activity activity, List<OpcionesReserva> valores) {
		super(activity, R.layout.centros_registro_listado_centros, valores);
		this.activity = activity;
		this.opciones = valores;
	}

	/**
	 * Sobreescribimos el metodo getView.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = activity.getLayoutInflater();
		View item = layoutInflater.inflate(R.layout.centros_registro_listado_centros, null);


        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tVNombre = item.findViewById(R.id.centros_textViewNombreCentro);
		viewHolder.tVDireccion = item.findViewById(R.id.centros_textViewDireccionCentro);
		viewHolder.iVIcono = item.findViewById(R.id.centros_imageViewIcono);
        viewHolder.layoutImg = item.findViewById(R.id.centros_relativeLayoutImagen);

		// Zero height collapses the image container so only the two text lines take space; the
		// icon is also made invisible below.
		ViewGroup.LayoutParams layoutParams = viewHolder.layoutImg.getLayoutParams();
		layoutParams.height = 0;
		viewHolder.layoutImg.setLayoutParams(layoutParams);
		viewHolder.iVIcono.setImageResource(R.drawable.icono_pista);
		viewHolder.iVIcono.setVisibility(View.INVISIBLE);

		OpcionesReserva opcion = opciones.get(position);

		// A price of zero or less takes the else branch even when showing is enabled, so a
		// 60-minute option priced 0 shows its modality and "60" plus the minutes text.
		if(opcion.GetMostrar_Precio() && opcion.GetPrecio() > 0)
		{
			StringBuilder sbDescripcion = new StringBuilder();
			sbDescripcion.append(opcion.GetModalidad());
			sbDescripcion.append(" - ");
			sbDescripcion.append(opcion.GetDuracion());
			sbDescripcion.append(getContext().getString(R.string.textoMinutos));

			viewHolder.tVNombre.setText(sbDescripcion.toString());
			viewHolder.tVDireccion.setText(Utils.FormatearPrecioInternalizacion(opcion.GetPrecio()));
		}
		else
		{
			viewHolder.tVNombre.setText(opcion.GetModalidad());
			viewHolder.tVDireccion.setText(opcion.GetDuracion() + getContext().getString(R.string.textoMinutos));
		}

		return item;
	}

    /**
     * Created fresh on each call and never set as a tag, so it only groups the lookups for one
     * row.
     */
    private class ViewHolder {
		RelativeLayout layoutImg;
        ImageView iVIcono;
        TextView tVNombre;
		TextView tVDireccion;
    }
}
