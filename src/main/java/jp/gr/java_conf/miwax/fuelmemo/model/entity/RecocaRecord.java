/*
 * Receives one row of an eleven-column imported CSV and turns it into a FuelRecord. Only date,
 * distance, fuel and total cost are read into fields. The other seven columns pass through plain
 * Optional processors and are dropped by their null header names. withId then builds the entry to
 * be stored.
 */
package jp.gr.java_conf.miwax.fuelmemo.model.entity;

import java.util.Date;

import jp.gr.java_conf.miwax.fuelmemo.data.CsvRecord;

import org.supercsv.cellprocessor.Optional;
import org.supercsv.cellprocessor.ParseDate;
import org.supercsv.cellprocessor.ParseDouble;
import org.supercsv.cellprocessor.ift.CellProcessor;

public class RecocaRecord implements CsvRecord {
  private Date date;
  private Double distance;
  private Double fuel;
  private Double totalCost;

  // only the first four columns are mapped to fields
  private static final String[] csvHeaders =
      { "date", "distance", "fuel", "totalCost", null, null, null, null, null, null, null };

  private static final CellProcessor[] readingProcessors = new CellProcessor[] {
      new ParseDate("yyyy-MM-dd HH:mm:ss"), new ParseDouble(), new ParseDouble(), new ParseDouble(),
      new Optional(), new Optional(), new Optional(), new Optional(), new Optional(), new Optional(), new Optional()
  };


  /**
   * Every imported row is treated as a full-tank fill, so updateFuelConsumption computes distance
   * over fuel right away, e.g. 500 and 40 give 12.5. floatValue is taken on each numeric field, so
   * all three must have been set before this call.
   */
  @Override
  public FuelRecord withId(int id) {
    FuelRecord fuelRecord = new FuelRecord();
    fuelRecord.setId(id);
    fuelRecord.setDistance(distance.floatValue());
    fuelRecord.setFuel(fuel.floatValue());
    fuelRecord.setTotalCost(totalCost.floatValue());
    fuelRecord.setDate(date);
    fuelRecord.setFullTank(true);
    fuelRecord.updateFuelConsumption();
    return fuelRecord;
  }

  @Override
  public String[] getCSVHeader() {
    return csvHeaders;
  }

  @Override
  public CellProcessor[] getReadingCellProcessor() {
    return readingProcessors;
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public void setDistance(Double distance) {
    this.distance = distance;
  }

  public void setFuel(Double fuel) {
    this.fuel = fuel;
  }

  public void setTotalCost(Double totalCost) {
    this.totalCost = totalCost;
  }


  @Override
  public String toString() {
    return "RecocaRecord{" +
        "date=" + date +
        ", distance=" + distance +
        ", fuel=" + fuel +
        ", totalCost=" + totalCost +
        '}';
  }
}
