package com.dradetix.baseproject.repository;

import com.dradetix.baseproject.net.HttpManager;

/**
 * A repository over one Retrofit service interface, created on first use.
 */
public abstract class BaseRepository<S> {
    private S service;

    protected abstract Class<S> getServiceClass();

    protected S getService() {
        if (service == null) {
            service = HttpManager.createService(getServiceClass());
        }
        return service;
    }
}
