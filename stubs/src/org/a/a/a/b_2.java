// Stand-in for org.supercsv.cellprocessor.ift.CellProcessor (Super CSV): the served interface under this name.
package org.a.a.a;

public interface b_2 extends org.supercsv.cellprocessor.ift.CellProcessor {
}
