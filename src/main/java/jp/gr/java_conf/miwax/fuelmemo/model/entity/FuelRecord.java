/*
 * Holds one refuelling entry as a Realm-stored object and maps it to and from CSV rows. The one-
 * and two-letter overridden methods read and write the raw fields. The named getters and setters
 * forward to them, and the Double overloads narrow to float first. updateFuelConsumption and
 * calculateUnitPrice derive values from the stored fields. The header order fixes which cell
 * processor applies to each column.
 */
package jp.gr.java_conf.miwax.fuelmemo.model.entity;

import io.realm.FuelRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

import java.util.Date;

import jp.gr.java_conf.miwax.fuelmemo.data.CsvRecord;

import org.supercsv.cellprocessor.FmtDate;
import org.supercsv.cellprocessor.Optional;
import org.supercsv.cellprocessor.ParseBool;
import org.supercsv.cellprocessor.ParseDate;
import org.supercsv.cellprocessor.ParseDouble;
import org.supercsv.cellprocessor.ift.CellProcessor;

public class FuelRecord extends RealmObject implements FuelRecordRealmProxyInterface, CsvRecord {

  private Integer id;
  private Float distance;
  private Float fuel;
  private Float fuelConsumption;
  private Float totalCost;
  private Date date;
  private Boolean fullTank;

  /**
   * Column order must match readingProcessors index for index: date is column 0, and
   * fuelConsumption (column 4) is the only numeric column allowed to be empty on read.
   */
  private static final String[] csvHeaders =
      { "date", "distance", "fuel", "fullTank", "fuelConsumption", "totalCost" };

  /**
   * ParseDouble yields Double values, which the Double setter overloads take and narrow to float;
   * the Optional wrapper lets an empty fuelConsumption cell arrive as null.
   */
  private static final CellProcessor[] readingProcessors = new CellProcessor[] {
      new ParseDate("yyyy-MM-dd HH:mm:ss"), new ParseDouble(), new ParseDouble(), new ParseBool(), new Optional(new ParseDouble()), new ParseDouble()
  };


  public FuelRecord() {
    // Realm proxy instances need their object context set up on creation
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public Integer a() {
    return id;
  }

  @Override
  public void a(Integer id) {
    this.id = id;
  }

  @Override
  public Float b() {
    return distance;
  }

  @Override
  public void a(Float distance) {
    this.distance = distance;
  }

  @Override
  public Float e() {
    return fuel;
  }

  @Override
  public void b(Float fuel) {
    this.fuel = fuel;
  }

  @Override
  public Float f() {
    return fuelConsumption;
  }

  @Override
  public void c(Float fuelConsumption) {
    this.fuelConsumption = fuelConsumption;
  }

  @Override
  public Float g() {
    return totalCost;
  }

  @Override
  public void d(Float totalCost) {
    this.totalCost = totalCost;
  }

  @Override
  public Date h() {
    return date;
  }

  @Override
  public void a(Date date) {
    this.date = date;
  }

  @Override
  public Boolean i() {
    return fullTank;
  }

  @Override
  public void a(Boolean fullTank) {
    this.fullTank = fullTank;
  }


  public void clearDistance() {
    // The cast picks the Float overload, since a bare null would be ambiguous among a(Integer),
    // a(Float), a(Date) and a(Boolean).
    a((Float) null);
  }

  public void clearFuel() {
    b((Float) null);
  }

  public void clearFuelConsumption() {
    c((Float) null);
  }

  public void clearTotalCost() {
    d(null);
  }

  /**
   * Divides total cost by fuel, e.g. cost 5000 and fuel 40 give 125, and returns null if either is
   * unset; a fuel of 0 gives Infinity under float division rather than an exception.
   */
  public Float calculateUnitPrice() {
    if (e() != null && g() != null) {
      return g() / e();
    } else {
      return null;
    }
  }

  /**
   * Consumption is set only for a full-tank fill, e.g. distance 400 over fuel 25 gives 16; in
   * every other case any earlier value is cleared to null. The null check comes first so unboxing
   * fullTank cannot throw.
   */
  public void updateFuelConsumption() {
    if (getFullTank() != null && getFullTank() && getDistance() != null && getFuel() != null) {
      setFuelConsumption(getDistance() / getFuel());
    } else {
      clearFuelConsumption();
    }

  }

  @Override
  public String[] getCSVHeader() {
    return csvHeaders;
  }

  @Override
  public CellProcessor[] getReadingCellProcessor() {
    return readingProcessors;
  }

  /**
   * The date is written with the same pattern ParseDate reads, and every other column uses a
   * pass-through Optional so null fields become empty cells; a new array sized by the header count
   * is built on each call.
   */
  public CellProcessor[] getWritingCellProcessor() {
    CellProcessor[] processors = new CellProcessor[csvHeaders.length];
    processors[0] = new FmtDate("yyyy-MM-dd HH:mm:ss");
    for (int i = 1; i < processors.length; i++) {
      processors[i] = new Optional();
    }
    return processors;
  }

  public Date getDate() {
    return h();
  }

  public void setDate(Date date) {
    a(date);
  }

  public Float getDistance() {
    return b();
  }

  public void setDistance(Float distance) {
    a(distance);
  }

  /**
   * floatValue is called on the argument, so a null Double throws NullPointerException;
   * clearDistance unsets the value instead, and the same holds for the other Double overloads.
   */
  public void setDistance(Double distance) {
    a(distance.floatValue());
  }

  public Float getFuel() {
    return e();
  }

  public void setFuel(Float fuel) {
    b(fuel);
  }

  public void setFuel(Double fuel) {
    b(fuel.floatValue());
  }

  public Float getFuelConsumption() {
    return f();
  }

  public void setFuelConsumption(Float fuelConsumption) {
    c(fuelConsumption);
  }

  public void setFuelConsumption(Double fuelConsumption) {
    c(fuelConsumption.floatValue());
  }

  public Float getTotalCost() {
    return g();
  }

  public void setTotalCost(Float totalCost) {
    d(totalCost);
  }

  public void setTotalCost(Double totalCost) { d(totalCost.floatValue()); }

  public Boolean getFullTank() {
    return i();
  }

  public void setFullTank(Boolean fullTank) {
    a(fullTank);
  }

  public Integer getId() {
    return a();
  }

  public void setId(Integer id) {
    a(id);
  }

  /**
   * Sets the id on this object and returns the same instance, whereas RecocaRecord returns a newly
   * built FuelRecord.
   */
  @Override
  public FuelRecord withId(int id) {
    setId(id);
    return this;
  }
}
