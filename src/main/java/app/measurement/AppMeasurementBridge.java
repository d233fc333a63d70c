package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import u5.f1_2;
import u5.g1_2;
import u5.k2_2;
import u5.l1_2;
import u5.m1_2;
import u5.o1_2;
import u5.p1_2;
import u5.r0_2;
import u5.r1_2;
import u5.s1;
import u5.y1_2;

import w5.c4_2;

/**
 * Every call goes to service. a, c, p and v0 return its result directly; the others hand a new
 * task to service.c.
 */
public final class AppMeasurementBridge implements c4_2 {
    public final k2_2 service;

    public AppMeasurementBridge(k2_2 analyticsExecutor) {
        this.service = analyticsExecutor;
    }

    @Override
    final public void R(String name) {
        final k2_2 service = this.service;
        service.c(new l1_2(service, name));
    }

    @Override
    final public List<Bundle> a(String origin, String name) {
        return service.f(origin, name);
    }

    @Override
    final public void b(Bundle bundle) {
        final k2_2 service = this.service;
        service.c(new f1_2(service, bundle));
    }

    @Override
    final public Map<String, Object> c(String origin, String name, boolean flag) {
        return service.a(origin, name, flag);
    }

    /**
     * Each read builds its own r0_2, so concurrent calls never share a result holder; d, e and j
     * pass 500 to f0.
     */
    @Override
    final public String d() {
        final k2_2 service = this.service;
        r0_2 future = new r0_2();
        service.c(new r1_2(service, future));
        return future.f0(500L);
    }

    @Override
    final public String e() {
        final k2_2 service = this.service;
        r0_2 future = new r0_2();
        service.c(new s1(service, future));
        return future.f0(500L);
    }

    @Override
    final public void f(String origin, String name, Bundle bundle) {
        final k2_2 service = this.service;
        service.c(new y1_2(service, origin, name, bundle, true));
    }

    @Override
    final public String g() {
        final k2_2 service = this.service;
        r0_2 future = new r0_2();
        service.c(new p1_2(service, future));
        // This one passes 50 to f0 rather than the 500 used by d, e and j.
        return future.f0(50L);
    }

    @Override
    final public void h(String name) {
        final k2_2 service = this.service;
        service.c(new m1_2(service, name));
    }

    @Override
    final public String j() {
        final k2_2 service = this.service;
        r0_2 future = new r0_2();
        service.c(new o1_2(service, future));
        return future.f0(500L);
    }

    @Override
    final public void j0(final String origin, final String name, final Bundle bundle) {
        final k2_2 service = this.service;
        service.c(new g1_2(service, origin, name, bundle));
    }

    @Override
    final public long p() {
        return service.g();
    }

    @Override
    final public int v0(String name) {
        return service.b(name);
    }
}
