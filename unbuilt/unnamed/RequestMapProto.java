/*
 * Defines an immutable protobuf-lite message that holds one map from string keys to byte-string
 * values, together with a builder and parse entry points. Reads on both the message and the
 * builder go through unmodifiable map views and reject null keys. Writes happen only in Builder,
 * which calls copyOnWrite and then mutableUniversalRequestMap, so the shared empty map is copied
 * before its first change. The runtime reaches the class through dynamicMethod, which supplies
 * instances, builders, the default instance, one lazily created parser and the entry defaults used
 * to encode map entries.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class RequestMapProto {
    private RequestMapProto() {}

    /**
     * Read operations shared by RequestMap and its Builder; in both, every method that takes a key
     * throws NullPointerException on a null key.
     */
    public interface RequestMapOrBuilder extends MessageLiteOrBuilder {
        int getUniversalRequestMapCount();
        boolean containsKey2(
                String key);
        @Deprecated
        Map<String, ByteString> getUniversalRequestMap();
        Map<String, ByteString> getUniversalRequestMapMap();
        ByteString getOrDefault(
                String key,
                ByteString defaultValue);

        ByteString get(String key);
    }

    static public final class RequestMap extends GeneratedMessageLite<RequestMap, RequestMap.Builder> implements RequestMapOrBuilder {
        /**
         * Tag of the map field on the wire; each map entry is written under this number.
         */
        public static final int UNIVERSAL_REQUEST_MAP_FIELD_NUMBER = 1;

        private static volatile Parser<RequestMap> PARSER;

        /**
         * Holder class, so DEFAULT_ENTRY is built only when first touched, which happens when
         * dynamicMethod builds the message info.
         */
        private static final class MapEntryDefaults {
            /**
             * Tells the runtime how to encode each entry: the key as a protobuf string and the
             * value as bytes, with an empty byte string as the value default.
             */
            static final MapEntryLite<String, ByteString>
                    DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(
                    WireFormat.FieldType.STRING,
                    "",
                    WireFormat.FieldType.BYTES,
                    ByteString.EMPTY);
        }

        /**
         * Begins as the shared empty map field, which is not mutable; mutableUniversalRequestMap
         * swaps in a mutable copy before the first write.
         */
        private MapFieldLite<
                String, ByteString> universalRequestMap_ = MapFieldLite.emptyMapField();

        private RequestMap() {}

        private MapFieldLite<String, ByteString>
        internalGetUniversalRequestMap() {
            return universalRequestMap_;
        }
        /**
         * Copies only once, because after the first call isMutable is true and the same map comes
         * back. For example, a fresh builder's first put triggers mutableCopy, and a second put
         * reuses that copy.
         */
        private MapFieldLite<String, ByteString>
        mutableUniversalRequestMap() {
            if (!universalRequestMap_.isMutable()) {
                universalRequestMap_ = universalRequestMap_.mutableCopy();
            }
            return universalRequestMap_;
        }

        @Override
        public int getUniversalRequestMapCount() {
            return internalGetUniversalRequestMap().size();
        }
        @Override
        public boolean containsKey2(
                String key) {
            // Throws for a null key instead of returning false.
            if (key == null) { throw new NullPointerException(); }
            return internalGetUniversalRequestMap().containsKey(key);
        }
        /**
         * Use {@link #getUniversalRequestMapMap()} instead.
         */
        @java.lang.Override
        @Deprecated
        public Map<String, ByteString> getUniversalRequestMap() {
            return getUniversalRequestMapMap();
        }
        @java.lang.Override
        public Map<String, ByteString> getUniversalRequestMapMap() {
            // Returns an unmodifiable view, not a copy, so callers cannot change the message
            // through it.
            return Collections.unmodifiableMap(
                    internalGetUniversalRequestMap());
        }
        @java.lang.Override
        public ByteString getOrDefault(
                String key,
                ByteString defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            MapFieldLite<String, ByteString> map =
                    internalGetUniversalRequestMap();
            // Checks containsKey first, so a present key always yields its stored value; only an
            // absent key returns defaultValue, which may itself be null.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        @java.lang.Override
        public ByteString get(String key) {
            if (key == null) { throw new NullPointerException(); }
            MapFieldLite<String, ByteString> map =
                    internalGetUniversalRequestMap();
            // Unlike getOrDefault, an absent key throws IllegalArgumentException rather than
            // returning null. For example, on an empty map get("x") throws, while
            // getOrDefault("x", ByteString.EMPTY) returns the empty value.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public static RequestMap getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Private entry point for Builder writes; callers run copyOnWrite first so the change
         * lands in the builder's own instance.
         */
        private Map<String, ByteString>
        getMutableUniversalRequestMap() {
            return mutableUniversalRequestMap();
        }

        public static RequestMap.Builder newBuilder() {
            return (RequestMap.Builder)
                    DEFAULT_INSTANCE.createBuilder();
        }
        /**
         * Starts a builder from prototype's entries; later puts and removes change the builder's
         * instance, not prototype.
         */
        public static Builder newBuilderFrom(RequestMap prototype) { return (RequestMap.Builder) DEFAULT_INSTANCE.createBuilder(prototype); }

        @java.lang.Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // Each case answers one request from the protobuf-lite runtime; anything unlisted
            // throws UnsupportedOperationException.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RequestMap();
                }
                case NEW_BUILDER: {
                    return new RequestMap.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Pairs the Java field name with the entry defaults; the name must match the
                    // universalRequestMap_ field exactly.
                    Object[] values = new Object[] {
                            "universalRequestMap_",
                            MapEntryDefaults.DEFAULT_ENTRY};
                    String info =
                            "";
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE,
                            info,
                            values);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked locking on the volatile PARSER, so concurrent first calls still
                // create only one parser.
                case GET_PARSER: {
                    Parser<RequestMap> parser = PARSER;
                    if (parser == null) {
                        synchronized (RequestMap.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<RequestMap>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                // Always reports initialized, so there is nothing to memoize and the setter case
                // returns null.
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static RequestMap parseDelimitedFrom(
                InputStream input) throws IOException {
            return GeneratedMessageLite.Ga(DEFAULT_INSTANCE, input);
        }
        public static RequestMap parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.Ha(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RequestMap parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RequestMap parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RequestMap parseFrom(
                CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static RequestMap parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RequestMap parseFrom(
                InputStream input) throws IOException {
            return GeneratedMessageLite.Ma(DEFAULT_INSTANCE, input);
        }
        public static RequestMap parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.Na(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RequestMap parseFrom(
                ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RequestMap parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Throws InvalidProtocolBufferException on malformed bytes; when the same key appears more
         * than once on the wire, the later entry wins.
         */
        public static RequestMap parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RequestMap parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Created and registered once at class initialization so the runtime can find the default
         * instance by class before any builder or parser is made.
         */
        private static final RequestMap DEFAULT_INSTANCE;
        static {
            RequestMap defaultInstance = new RequestMap();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    RequestMap.class, defaultInstance);
        }

        public static Parser<RequestMap> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Holds a private RequestMap and edits it in place; each mutator checks its arguments,
         * calls copyOnWrite, then writes through getMutableUniversalRequestMap.
         */
        static public final class Builder
                extends
                GeneratedMessageLite.Builder<
                        RequestMap, Builder> implements RequestMapOrBuilder {
            public int getUniversalRequestMapCount() {
                // Reads through the instance's unmodifiable view, so the count reflects every put
                // and remove made so far.
                return ((RequestMap) instance).getUniversalRequestMapMap().size();
            }

            public boolean containsKey2(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                return ((RequestMap) instance).getUniversalRequestMapMap().containsKey(key);
            }

            public Builder clearUniversalRequestMap() {
                // Leaves the message with zero entries; the map is copied first if it is still
                // shared.
                copyOnWrite();
                ((RequestMap) instance).getMutableUniversalRequestMap().clear();
                return this;
            }

            public Builder removeUniversalRequestMap(
                    String key) {
                // Removing an absent key changes nothing, and the null check runs before
                // copyOnWrite, so a rejected call leaves the builder untouched.
                if (key == null) { throw new NullPointerException(); }
                copyOnWrite();
                ((RequestMap) instance).getMutableUniversalRequestMap().remove(key);
                return this;
            }
            /**
             * Use {@link #getUniversalRequestMapMap()} instead.
             */
            @java.lang.Override
            @Deprecated
            public Map<String, ByteString> getUniversalRequestMap() {
                return getUniversalRequestMapMap();
            }
            public Map<String, ByteString> getUniversalRequestMapMap() {
                return Collections.unmodifiableMap(
                        ((RequestMap) instance).getUniversalRequestMapMap());
            }
            public ByteString getOrDefault(
                    String key,
                    ByteString defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, ByteString> map =
                        ((RequestMap) instance).getUniversalRequestMapMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            public ByteString get(String key) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, ByteString> map =
                        ((RequestMap) instance).getUniversalRequestMapMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder putUniversalRequestMap(
                    String key,
                    ByteString value) {
                // Both checks run before copyOnWrite, so a null key or value leaves the builder
                // untouched; a key that is already present has its value overwritten.
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }
                copyOnWrite();
                ((RequestMap) instance).getMutableUniversalRequestMap().put(key, value);
                return this;
            }

            public Builder putAllUniversalRequestMap(
                    Map<String, ByteString> values) {
                // Entries whose keys already exist are replaced by the ones in values.
                copyOnWrite();
                ((RequestMap) instance).getMutableUniversalRequestMap().putAll(values);
                return this;
            }

            /**
             * Private, so builders come only from newBuilder, newBuilderFrom or the NEW_BUILDER
             * case.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }


    /**
     * No extensions are declared here, so the registry is left unchanged.
     */
    static public void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
