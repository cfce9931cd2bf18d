/*
 * Shared constants that group barcode format names by kind (product, one-dimensional, QR code,
 * Data Matrix), each exposed as a read-only collection.
 */
package integration.android;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class IntentIntegrator {

    private static final String TAG = IntentIntegrator.class.getSimpleName();

    public static final Collection<String> PRODUCT_CODE_TYPES =
            unmodifiableListOf("", "", "", "", "");
    public static final Collection<String> ONE_D_CODE_TYPES =
            unmodifiableListOf("", "", "", "", "CODE_39", "CODE_93", "CODE_128",
                    "", "", "RSS_EXPANDED");
    public static final Collection<String> QR_CODE_TYPES = Collections.singleton("QR_CODE");
    public static final Collection<String> DATA_MATRIX_TYPES = Collections.singleton("DATA_MATRIX");
    public static final Collection<String> ALL_CODE_TYPES = null;

    /**
     * Arrays.asList gives a fixed-size view of the varargs array, and the unmodifiable wrapper
     * also rejects set, so callers cannot change any list built here.
     */
    private static List<String> unmodifiableListOf(String... values) {
        return Collections.unmodifiableList(Arrays.asList(values));
    }

}
