// Stand-in for org.supercsv.io.ICsvBeanReader (Super CSV): reads CSV lines into beans.
package org.a.e;

import java.io.Closeable;
import java.io.IOException;

public interface f extends Closeable {
    /** getHeader(firstLineCheck): reads the next line as the header. */
    String[] a(boolean firstLineCheck) throws IOException;

    /** read(beanClass, nameMapping, processors): the next line as a bean, or null at end of file. */
    <T> T a(Class<T> beanClass, String[] nameMapping, org.a.a.a.b_2... processors) throws IOException;
}
