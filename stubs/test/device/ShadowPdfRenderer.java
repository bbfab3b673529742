// Stand-in for the device's PDF renderer under Robolectric, where PdfRenderer does not work: the
// document is read through PDFBox, and each page is rendered by PDFBox into the Bitmap.
package device;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Unlike Android, the descriptor is closed once its bytes are read, and openPage checks neither
 * the index nor whether another page is still open.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer realRenderer;
    PDDocument document;

    /** Like the device's renderer, it owns the descriptor and closes it. */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        try (ParcelFileDescriptor owned = input) {
            document = Loader.loadPDF(new FileInputStream(owned.getFileDescriptor()).readAllBytes());
        }
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
    }
}
