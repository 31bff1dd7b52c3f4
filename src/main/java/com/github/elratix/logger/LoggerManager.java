package com.github.elratix.logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The LoggerManager is a dedicated class for the loading of all available LogProvider's, which will have it's
 * load method invoked when the constructor is executed. {@link #getProvider()} returns the first encountered
 * {@link LogProvider}, while {@link #getProvider(Class)} returns the first one of the requested type.
 */
public final class LoggerManager {

    private static final Collection<LogProvider> providers;
    private static final LoggerManager INSTANCE;

    static {
        // providers must be assigned before INSTANCE. The constructor runs load(), which adds to
        // this list and would throw NullPointerException if the list were still null.
        providers = new CopyOnWriteArrayList<>();
        INSTANCE = new LoggerManager();
    }

    /**
     * Loads all the {@link LogProvider} instances, including any new ones that have appeared after the loading of
     * the initial providers.
     */
    private static synchronized void load() {
        // Each call builds a fresh ServiceLoader, found through the thread context class loader,
        // so it creates new provider instances.
        List<LogProvider> logProviderList = new ArrayList<>();
        // Iterating instantiates every provider. One that cannot be loaded throws
        // ServiceConfigurationError and aborts the whole load, leaving the registered list
        // unchanged.
        ServiceLoader.load(LogProvider.class).forEach(logProviderList::add);
        updateLogProviders(logProviderList);
    }

    /**
     * Updates the Log Providers with the items whose class is not yet registered.
     *
     * @param providers the providers that were loaded from the class path.
     */
    private static synchronized void updateLogProviders(List<LogProvider> providers) {
        List<LogProvider> toAdd = new ArrayList<>();
        for (LogProvider provider : providers) {
            if (provider == null) continue;
            boolean isSameType = false;
            // A candidate is compared only with providers already registered, not with others in
            // the same batch. The comparison is by exact class, so a subclass of a registered
            // provider still counts as new.
            for (LogProvider existing : LoggerManager.providers) {
                if (existing == null) continue;
                if (provider.getClass().equals(existing.getClass()))
                    isSameType = true;
            }
            if (!isSameType) toAdd.add(provider);
        }
        // Existing instances are never replaced, and new ones go to the end. The earliest
        // registered provider therefore keeps its place for getProvider().
        LoggerManager.providers.addAll(toAdd);
    }

    /**
     * Loads the available log providers.
     */
    private LoggerManager() {
        load();
    }

    /**
     * Updates the Log Provider instances so that new ones are loaded into this instance.
     *
     * @return the instance of the Log Provider Manager.
     */
    public LoggerManager update() {
        load();
        return this;
    }

    /**
     * Gets the first log provider that was initialized.
     *
     * @return the first log provider that was loaded by the load method.
     */
    public LogProvider getProvider() {
        return this.getProvider(LogProvider.class);
    }

    /**
     * Gets a certain {@link LogProvider} of the given type. A provider matches if its class is the requested
     * type or a subclass of it.
     *
     * @param type the class's type that is being searched by the logger manager.
     * @param <T> the type of the {@link LogProvider} that is being loaded.
     * @return the first {@link LogProvider} instance of the given type.
     * @throws NullPointerException if the type parameter is null.
     * @throws IllegalStateException if there are no {@link LogProvider} instances for the given type.
     */
    public <T extends LogProvider> T getProvider(Class<T> type) throws NullPointerException, IllegalStateException {
        if (type == null) throw new NullPointerException();
        for (LogProvider provider : providers) {
            if (provider == null) continue;
            // With LogProvider.class every provider matches, so getProvider() returns the earliest
            // registered one.
            if (type.isAssignableFrom(provider.getClass())) {
                return type.cast(provider);
            }
        }
        throw new IllegalStateException("Could not find log provider for " + type.getSimpleName());
    }

    /**
     * @return the singleton instance of this class.
     */
    public static LoggerManager getInstance() {
        return INSTANCE;
    }
}
