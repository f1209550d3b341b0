/**
 * Programa chequeador de dependencias
 *
 * Realiza los siguientes chequeos:
 * - Instalación de JAI
 * - Instalación de JAI I/O Image (Bitmap)
 *
 * Códigos de finalización:
 * - 0 - Todo OK
 * - 101 - JAI ausente
 * - 102 - JAI I/O Image ausente (Bitmap)
 *
 */
class Checks {

    public static void main(String[] args) {

        // Chequeo de presencia de JAI
        try {
            Class.forName("javax.media.jai.JAI");
        } catch (ClassNotFoundException e) {
            System.out.println("JAI no instalado: error 101");
            // Exiting here skips the Image I/O check, so 101 wins when both are absent.
            System.exit(101);
        }
        System.out.println("JAI instalado");

        // Chequeo de presencia de JAI I/O Image para Bitmap
        try {
            // This class marks the presence of the BMP plugin.
            Class.forName("com.sun.media.imageio.plugins.bmp.BMPImageWriteParam");
        } catch (ClassNotFoundException e) {
            System.out.println("JAI Image I/O no instalado: error 102");
            System.exit(102);
        }
        System.out.println("JAI Image I/O instalado");

        // Returning normally gives exit code 0.
        System.out.println("Todo OK");

    }
}
