// Stand-in for org.supercsv.io.ICsvBeanWriter (Super CSV): writes beans as CSV lines.
package org.a.e;

import java.io.Closeable;
import java.io.IOException;

public interface g extends Closeable {
    /** write(bean, nameMapping, processors) */
    void a(Object bean, String[] nameMapping, org.a.a.a.b_2[] processors) throws IOException;

    /** writeHeader(header) */
    void b(String... header) throws IOException;
}
