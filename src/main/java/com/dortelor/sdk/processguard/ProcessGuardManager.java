/*
 * Tracks named guards and, once the SDK is initialized or initializing, backs each started guard
 * with a wakelock and, in some cases, a ":Guarding" service. Guards are created by createGuard and
 * kept in a shared list; startGuard and stopGuard are driven by name and keep the ProcessRegistry,
 * the WakelockManager and the ServiceManager in step. The registry records whether a service was
 * started for each name. updateVehiclesAdded changes whether later starts launch a service, and
 * when the flag drops it re-runs startGuard for the registry's temp names.
 */
package com.dortelor.sdk.processguard;

import android.content.Context;
import android.os.Build;

import com.dortelor.sdk.InitState;
import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.services.ServiceManager;
import com.dortelor.sdk.util.OptionalBoolean;
import com.dortelor.sdk.util.WakelockManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.InstanceHolder;

public class ProcessGuardManager extends ProcessGuardBase {
    private final Context context;
    private final ServiceManager serviceManager;
    /**
     * Names currently started; a name present here makes startGuard return early, so one name
     * never takes a second wakelock.
     */
    private final ProcessRegistry blocklist;
    private final WakelockManager keyTools;
    private final boolean apiSupported;
    private boolean vehiclesAdded;
    /**
     * Shared suffix counter for duplicate tags; it is one counter for all tags, not one per tag.
     */
    private int hasVehicleData = 0;
    private final List<Guard> activityBuffer = new ArrayList<>();
    private final InstanceHolder instanceHolder;

    public ProcessGuardManager(Context context, ServiceManager serviceGuard, ProcessRegistry blocklist, WakelockManager wakelockManager, InstanceHolder instanceHolder) {
        this.context = context;
        this.blocklist = blocklist;
        this.serviceManager = serviceGuard;
        this.keyTools = wakelockManager;
        this.instanceHolder = instanceHolder;
        this.apiSupported = Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Returns a snapshot so callers can iterate while guards are added elsewhere; the monitor is
     * reentrant, so calling this from createGuard's block is fine.
     */
    private List<Guard> copyGuards() {
        synchronized (this.activityBuffer) {
            return new ArrayList<>(this.activityBuffer);
        }
    }

    /**
     * Holds the list lock across the duplicate check and the add, so two callers with one tag
     * cannot both miss the duplicate.
     */
    @Override
    public final Guard createGuard(String tag, boolean persistent) {
        synchronized (this.activityBuffer) {
            boolean duplicate = false;

            Iterator<Guard> iterator = this.copyGuards().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getName().equals(tag)) {
                    duplicate = true;
                    break;
                }
            }

            // A tag that is already in use gets a running number appended
            if (duplicate) {
                // With "sync" already present and the counter at 0, the new tag becomes "sync:0"
                // and the counter becomes 1; the next "sync" gets "sync:1".
                tag = tag + ":" + this.hasVehicleData++;
            }

            Guard guard = persistent ? new CountedGuard(this, tag) : new ProcessGuardImpl(this, tag);
            this.activityBuffer.add(guard);
            return guard;
        }
    }

    @Override
    final synchronized void startGuard(String name) {
        // Outside these two states the call does nothing: no wakelock, no service, no registry
        // entry.
        boolean initialized = Dortelor.getInstance(this.context).getInitState() == InitState.INITIALIZED || Dortelor.getInstance(this.context).getInitState() == InitState.INIT_IN_PROGRESS;
        if (initialized) {
            if (this.blocklist.containsName(name)) {
                return;
            }

            this.keyTools.acquire(name);
            boolean guarding = false;
            // A service is needed only when vehiclesAdded is false and the holder's value is
            // absent or false; an absent value counts as false, so guarding is true then.
            if (!this.vehiclesAdded) {
                OptionalBoolean optional = this.instanceHolder.getInstance();
                Boolean value = null;
                if (optional.isPresent()) {
                    value = optional.get();
                }
                guarding = !(value != null && value);
            }

            if (guarding) {
                String guardName = name + ":Guarding";
                if (this.apiSupported) {
                    this.serviceManager.startForegroundService(guardName);
                } else {
                    this.serviceManager.startBackgroundService(guardName);
                }
            }

            // The flag is recorded so that stopGuard can tell, through removeName's result,
            // whether a service has to be stopped.
            this.blocklist.addName(name, guarding);
        }
    }

    @Override
    public final void releaseAllGuards() {
        // Iterates a snapshot because forceRelease may change the guard list.
        for (Guard guard : this.copyGuards()) {
            guard.forceRelease();
        }
    }

    @Override
    final synchronized void stopGuard(String name) {
        // Unknown names are ignored, so a stop without a matching start releases no wakelock.
        if (this.blocklist.containsName(name)) {
            this.keyTools.release(name);
            if (this.blocklist.removeName(name)) {
                if (this.apiSupported) {
                    // Must mirror startGuard: a foreground service entry from API 26, a background one
                    // below it.
                    this.serviceManager.stopForegroundService(name + ":Guarding");
                } else {
                    this.serviceManager.stopBackgroundService(name + ":Guarding");
                }
            }
        }
    }

    /**
     * Any count of zero or less clears the flag; a positive count only sets it and leaves running
     * guards alone.
     */
    @Override
    public final synchronized void updateVehiclesAdded(int count) {
        this.vehiclesAdded = count > 0;
        if (!this.vehiclesAdded) {
            // Re-evaluate every known guard now that the flag is cleared
            for (String name : this.blocklist.getTempNames()) {
                this.blocklist.removeName(name);
                // Removing the name first lets startGuard pass its registry check and decide again
                // whether to start a service.
                this.startGuard(name);
                // Balances the wakelock that the repeated startGuard call just acquired, so each
                // name keeps only its original hold.
                this.keyTools.release(name);
            }
        }
    }
}
