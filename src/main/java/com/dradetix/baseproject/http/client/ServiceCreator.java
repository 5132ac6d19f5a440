package com.dradetix.baseproject.http.client;

import com.dradetix.baseproject.net.manager.RepositoryManager;

/**
 * Gives the same repository instance as RepositoryManager.
 */
public final class ServiceCreator {
    private ServiceCreator() {
    }

    public static <R> R create(Class<R> repositoryClass) {
        return RepositoryManager.obtainRepository(repositoryClass);
    }
}
