// Stand-in for org.supercsv.io.CsvBeanWriter (Super CSV): hands on to the served CsvBeanWriter.
package org.a.e;

import java.io.IOException;
import java.io.Writer;

public class e_2 implements org.a.e.g {
    private final org.supercsv.io.CsvBeanWriter writer;

    public e_2(Writer target, org.a.f.a_2 preference) {
        writer = new org.supercsv.io.CsvBeanWriter(target, preference.preference());
    }

    @Override
    public void a(Object bean, String[] nameMapping, org.a.a.a.b_2[] processors) throws IOException {
        writer.write(bean, nameMapping, processors);
    }

    @Override
    public void b(String... header) throws IOException {
        writer.writeHeader(header);
    }

    @Override
    public void close() throws IOException {
        writer.close();
    }
}
