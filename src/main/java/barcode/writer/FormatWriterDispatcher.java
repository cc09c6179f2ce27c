package barcode.writer;

import java.util.EnumMap;

import app.util.bits.BitMatrix;

/**
 * Encodes a barcode with the writer that matches the given format.
 */
public final class FormatWriterDispatcher implements BarcodeWriter {

    /**
     * Encodes the contents with the writer for the given format.
     *
     * @param contents      The contents to encode in the barcode
     * @param format        The barcode format to generate
     * @param hints         The hints passed on to the writer
     * @return The encoded matrix
     */
    @Override
    @SuppressWarnings("unchecked")
    public final BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints)
            throws WriterException {
        // A new writer is created on every call; none is cached between encodes.
        BarcodeWriter writer;
        // A null format throws NullPointerException here, before any writer is built.
        switch (format) {
            case AZTEC:
                writer = new app.aztec.AztecWriter(0);
                break;

            case DATA_MATRIX:
                writer = new androidx.activity.n_2();
                break;

            case QR_CODE:
                writer = new app.qrcode.QRCodeWriter();
                break;

            case CODABAR:
                writer = new app.linear.CodabarWriter();
                break;

            case CODE_39:
                writer = new app.linear.Code39Writer();
                break;

            case CODE_93:
                writer = new app.linear.Code93Writer();
                break;

            case CODE_128:
                writer = new app.linear.Code128Writer();
                break;

            case PDF_417:
                writer = new app.pdf417.PDF417Writer();
                break;

            case EAN_8:
                writer = new app.linear.EAN8Writer();
                break;

            case EAN_13:
                writer = new app.linear.EAN13Writer();
                break;

            case ITF:
                writer = new app.linear.ITFWriter();
                break;

            case UPC_A:
                writer = new app.linear.UPCAWriter();
                break;

            case UPC_E:
                writer = new app.linear.UPCEWriter();
                break;

            // Formats without a case here end in an unchecked exception rather than a
            // WriterException.
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }

        // Contents, format and hints go to the chosen writer as given and are not inspected here.
        // Any WriterException it throws propagates to the caller.
        return writer.encode(contents, format, hints);
    }

}
