// Stand-in for org.supercsv.io.CsvBeanReader (Super CSV): hands on to the served CsvBeanReader.
package org.a.e;

import java.io.IOException;
import java.io.Reader;

public class d_2 implements org.a.e.f {
    private final org.supercsv.io.CsvBeanReader reader;

    public d_2(Reader source, org.a.f.a_2 preference) {
        reader = new org.supercsv.io.CsvBeanReader(source, preference.preference());
    }

    @Override
    public String[] a(boolean firstLineCheck) throws IOException {
        return reader.getHeader(firstLineCheck);
    }

    @Override
    public <T> T a(Class<T> beanClass, String[] nameMapping, org.a.a.a.b_2... processors) throws IOException {
        return reader.read(beanClass, nameMapping, processors);
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
