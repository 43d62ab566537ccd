// Stand-in for the generated accessor interface of the fuel record model (FuelRecordRealmProxyInterface).
package io.realm;

import java.util.Date;

public interface FuelRecordRealmProxyInterface {
    Integer a();

    void a(Integer id);

    Float b();

    void a(Float distance);

    Float e();

    void b(Float fuel);

    Float f();

    void c(Float fuelConsumption);

    Float g();

    void d(Float totalCost);

    Date h();

    void a(Date date);

    Boolean i();

    void a(Boolean fullTank);
}
