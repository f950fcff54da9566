/*
 * Immutable booking option that carries a modality, a duration in minutes, a price and a flag for
 * whether that price is shown. The constructor fixes all four values and the getters only read
 * them back.
 */
package es.caldevo.matchpoint.library.reservas;

/**
 * Opción de reserva: modalidad, duración en minutos y precio.
 */
public class OpcionesReserva {
	private final String modalidad;
	private final int duracion;
	private final double precio;
	private final boolean mostrar_Precio;

	/**
	 * Constructor de la clase.
	 */
	public OpcionesReserva(String modalidad, int duracion, double precio, boolean mostrar_Precio) {
		this.modalidad = modalidad;
		this.duracion = duracion;
		this.precio = precio;
		this.mostrar_Precio = mostrar_Precio;
	}

	public String GetModalidad() {
		return modalidad;
	}

	public int GetDuracion() {
		return duracion;
	}

	public double GetPrecio() {
		return precio;
	}

	public boolean GetMostrar_Precio() {
		return mostrar_Precio;
	}
}
