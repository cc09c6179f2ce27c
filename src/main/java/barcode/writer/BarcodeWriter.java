package barcode.writer;

import java.util.EnumMap;

import app.util.bits.BitMatrix;

/**
 * Interface for writers which encode a string into a barcode.
 */
public interface BarcodeWriter {

    /**
     * Encodes the contents as a barcode of the given format.
     *
     * @param contents      The contents to encode in the barcode
     * @param format        The barcode format to generate
     * @param hints         The encoding hints
     * @return The encoded matrix
     */
    BitMatrix encode(String contents, BarcodeFormat format,
                     EnumMap hints)
            throws WriterException;

}
