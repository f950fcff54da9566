/*
 * Binds each friend record to a list row showing its code, name, a level line and a round avatar.
 * Rows reuse views through a holder stored as the view's tag, so child lookups run once per
 * inflated view. The avatar is the bitmap cached on the record if there is one. Otherwise a
 * name-based placeholder is shown and, when the record has a positive image id, the real image
 * loads asynchronously and is cached back on the record for later binds.
 */
package es.caldevo.matchpoint.library;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import es.caldevo.matchpoint.appclient.hebron.R;
import es.caldevo.matchpoint.library.cuenta.RegistroListadoAmigo;
import es.caldevo.matchpoint.utils.ImagenCargadaEventArgs;
import es.caldevo.matchpoint.utils.OnImagenCargadaListener;
import es.caldevo.matchpoint.utils.Utils;

import java.util.List;

/**
 * ArrayAdapter que muestra la lista de amigos en un list view
 *
 */
public class ListadoAmigos  extends ArrayAdapter<RegistroListadoAmigo> {

	/**
	 * Used both to inflate rows and to resolve string resources.
	 */
	private final Activity activity;
	/**
	 * The same list handed to the superclass; getView reads it by position, so every position
	 * asked for must be a valid index into it.
	 */
	private final List<RegistroListadoAmigo> amigos;

	/**
	 * Constructor de la clase.
	 * 
	 * @param context          Activity
	 * @param valores          El array con los datos.
	 */
	public ListadoAmigos(Activity context, List<RegistroListadoAmigo> valores) {
		super(context, R.layout.circulo_registro_listado_amigos, valores);
		this.activity = context;
		this.amigos = valores;
	}

	/**
	 * Sobreescribimos el metodo getView.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

        // Reutilizar las vistas
        if (convertView == null) {
        	convertView = activity.getLayoutInflater().inflate(R.layout.circulo_registro_listado_amigos, null);
            // configurar el view holder
            viewHolder = new ViewHolder();
            viewHolder.tVCodigo = convertView.findViewById(R.id.circulo_textViewCodigo);
            viewHolder.tVNombre = convertView.findViewById(R.id.circulo_textViewNombre);
            viewHolder.tVRelacion = convertView.findViewById(R.id.circulo_textViewRelacion);
            viewHolder.iVImagen = convertView.findViewById(R.id.circulo_imageViewImagen);
            convertView.setTag(viewHolder);
        } else {
            // recuperar objeto view holder
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final RegistroListadoAmigo amigoActual = amigos.get(position);

        viewHolder.tVCodigo.setText(amigoActual.GetCodigo());
        viewHolder.tVNombre.setText(amigoActual.GetNombre());
        // The level line is the localized prefix, one space, then the level, so a level of 3 reads
        // as the prefix followed by " 3".
        StringBuilder sbTextoNivel = new StringBuilder();
		sbTextoNivel.append(activity.getString(R.string.partidasTextoNivel));
		sbTextoNivel.append(" ");
		sbTextoNivel.append(amigoActual.getNivel());
        viewHolder.tVRelacion.setText(sbTextoNivel);

        final CircleImageView imageView = viewHolder.iVImagen;

        // The tag records which image id this view currently stands for; a recycled view takes the
        // new record's id here, before any load starts.
        imageView.setTag(amigoActual.GetIdImagen());

        Bitmap imagen = amigoActual.GetImagen();

        if(imagen == null) {
			int idImagen = amigoActual.GetIdImagen();

			if (idImagen > 0) {
				imageView.setTag(idImagen);
				imageView.setImageBitmap(Utils.ObtenerAvatar(activity, amigoActual.GetNombre()));

				// The callback can arrive after this view has been reused for another friend, so
				// it cannot assume the view still belongs to this record.
				amigoActual.CargarImagen(getContext(), 100, 0, new OnImagenCargadaListener() {
					@Override
					public void onImagenCargada(ImagenCargadaEventArgs e) {
						final int idImagen = e.GetIdImagen();
						final Bitmap imagen = e.GetImagen();

						// The bitmap is cached and shown only if the view's tag still equals the
						// id that was loaded, which keeps a late result off a row that now shows
						// someone else.
						if (imagen != null && idImagen == (int) imageView.getTag()) {
                            amigoActual.SetImagen(imagen);
							imageView.setImageBitmap(imagen);
						}
					}
				});
			} else
				imageView.setImageBitmap(Utils.ObtenerAvatar(activity, amigoActual.GetNombre()));
		} else {
			imageView.setImageBitmap(imagen);
		}
        
		// devolver la vista completa
		return convertView;
	}
	
    /**
     * Caches the row's child views so findViewById is not repeated when a view is reused.
     */
    private class ViewHolder {
        
        CircleImageView iVImagen;
        TextView tVCodigo;
        TextView tVNombre;
        TextView tVRelacion;
    }


}
