/*
 * Stand-in for the club's image server: answers GET <path>/<id> with <id>.png from the folder,
 * 404 when there is none. Start: java stubs/ServidorImagenes.java <port> <folder>
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.*;
import java.nio.file.Files;

public class ServidorImagenes {

	public static void main(String[] args) throws IOException {
		File carpeta = new File(args[1]);
		HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		servidor.createContext("/", intercambio -> {
			String ruta = intercambio.getRequestURI().getPath();
			File fichero = new File(carpeta, ruta.substring(ruta.lastIndexOf('/') + 1) + ".png");
			if (fichero.isFile()) {
				byte[] datos = Files.readAllBytes(fichero.toPath());
				intercambio.sendResponseHeaders(200, datos.length);
				intercambio.getResponseBody().write(datos);
			} else
				intercambio.sendResponseHeaders(404, -1);
			intercambio.close();
		});
		servidor.start();
	}
}
