/*
 * Holds the image pipeline's parts as four lists: interceptors, decoders, and mappers and fetchers
 * each paired with a class. The constructor keeps the given lists by reference; the casts only
 * widen their generic types and do not copy anything. Builder copies a registry's lists into its
 * own ArrayLists, so adding through a builder never changes the registry it came from.
 */
package engine;

import app.intercept.Interceptor;

import java.util.ArrayList;
import java.util.List;

import coil.decode.Decoder;

import kotlin.Pair;

import coil.fetch.Fetcher;

import com.google.common.collect.Lists;

import coil.map.Mapper;

public final class ComponentRegistry {
    public final List<Pair<Mapper<?, ?>, Class<?>>> mappers;
    public final List<Pair<Fetcher<?>, Class<?>>> fetchers;
    public final List<Interceptor> interceptors;
    public final List<Decoder> decoders;

    /**
     * The unchecked casts store the caller's lists as they are, so later changes to those lists
     * show through this registry.
     */
    public ComponentRegistry(List<? extends Interceptor> interceptors, List<? extends Pair<? extends Mapper<?, ?>, ? extends Class<?>>> mappers, List<? extends Pair<? extends Fetcher<?>, ? extends Class<?>>> fetchers, List<? extends Decoder> decoders) {
        this.interceptors = (List<Interceptor>)interceptors;
        this.mappers = (List<Pair<Mapper<?, ?>, Class<?>>>)mappers;
        this.fetchers = (List<Pair<Fetcher<?>, Class<?>>>)fetchers;
        this.decoders = (List<Decoder>)decoders;
    }

    /**
     * Holds mutable copies of one registry's four lists; each add appends, so earlier entries keep
     * their place ahead of later ones.
     */
    public static final class Builder {
        public final ArrayList<Interceptor> interceptors;
        public final ArrayList<Pair<Mapper<?, ?>, Class<?>>> mappers;
        public final ArrayList<Pair<? extends Fetcher<?>, Class<?>>> fetchers;
        public final ArrayList<Decoder> decoders;

        /**
         * A builder starts from the lists of an existing registry, converted with
         * Lists.newArrayList, so it can add to them.
         */
        public Builder(final ComponentRegistry registry) {
            this.interceptors = Lists.newArrayList(registry.interceptors);
            this.mappers = Lists.newArrayList(registry.mappers);
            this.fetchers = Lists.newArrayList(registry.fetchers);
            this.decoders = Lists.newArrayList(registry.decoders);
        }

        /**
         * A fetcher of any output type is stored next to its class; nothing here
         * checks that the two match.
         */
        public final void addFetcher(final Fetcher<? extends Object> fetcher, final Class<?> clazz) {
            this.fetchers.add(new Pair<Fetcher<?>, Class<?>>(fetcher, clazz));
        }

        /**
         * The mapper goes after all existing mappers, and, as with fetchers, its class is stored
         * beside it without any check.
         */
        public final void addMapper(final Mapper<? extends Object, ?> mapper, final Class<?> clazz) {
            this.mappers.add(new Pair<Mapper<?, ?>, Class<?>>(mapper, clazz));
        }

    }
}
