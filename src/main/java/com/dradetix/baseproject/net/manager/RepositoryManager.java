package com.dradetix.baseproject.net.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one instance per repository class, made on first use through its no-arg constructor,
 * so state a repository keeps (the login session) is shared by every caller.
 */
public final class RepositoryManager {
    private static final Map<Class<?>, Object> repositories = new HashMap<>();

    private RepositoryManager() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <R> R obtainRepository(Class<R> repositoryClass) {
        Object repository = repositories.get(repositoryClass);
        if (repository == null) {
            try {
                repository = repositoryClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            repositories.put(repositoryClass, repository);
        }
        return (R) repository;
    }
}
