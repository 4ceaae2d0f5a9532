/*
 * Defines an immutable protobuf-lite message that carries one bytes payload, together with its
 * builder and its parse entry points. Instances come from newBuilder, newBuilderFrom or the static
 * parse methods, and the builder is the only path that changes the private field. The protobuf
 * runtime reaches the class through dynamicMethod, which hands out fresh instances, builders, the
 * shared default instance and one lazily created parser. The static block creates and registers
 * DEFAULT_INSTANCE, which builders and parsers then use as their starting point.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DataProto {
    private DataProto() {}

    /**
     * Holds a single bytes field; reads go through getData, and writes happen only through
     * Builder, which copies the instance before changing it.
     */
    static final public class DataMessage extends GeneratedMessageLite<DataMessage, DataMessage.Builder> implements DataMessageOrBuilder {
        /**
         * Starts as the empty byte string and can never become null, so an unset message and one
         * set to empty bytes read the same.
         */
        private ByteString data_ = ByteString.EMPTY;

        /**
         * Tag number of data_ on the wire; changing it breaks compatibility with bytes written
         * under the old number.
         */
        public static final int DATA_FIELD_NUMBER = 1;

        /**
         * Volatile, so the double-checked lazy creation in dynamicMethod publishes a fully built
         * parser to other threads.
         */
        private static volatile Parser<DataMessage> PARSER;

        private DataMessage() {}

        public ByteString getData() {
            return data_;
        }

        /**
         * Rejects null so data_ keeps its never-null rule; it is private, so only Builder.setData
         * reaches it, after copyOnWrite.
         */
        private void setData(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            data_ = value;
        }

        /**
         * Resets to the default instance's value, which is ByteString.EMPTY because
         * DEFAULT_INSTANCE keeps its initial field value.
         */
        private void clearData() {
            data_ = getDefaultInstance().getData();
        }

        public static DataMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilderFrom(DataMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }


        /**
         * Callback through which the protobuf-lite runtime asks this class for instances,
         * builders, schema info and its parser; any request not listed throws
         * UnsupportedOperationException.
         */
        @java.lang.Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DataMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Names the Java field the runtime reads and writes, so it must match the
                    // field name data_ exactly.
                    Object[] values = new Object[] {"data_"};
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
                // Double-checked locking: the unsynchronized read covers the common case, and the
                // second read inside the lock stops two threads from each creating a parser.
                case GET_PARSER: {
                    Parser<DataMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (DataMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<DataMessage>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                // Returns 1 unconditionally, so this message counts as initialized whatever its
                // contents, and the setter case below has nothing to record.
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared empty message returned by getDefaultInstance and used as the prototype for
         * builders and parsers.
         */
        private static final DataMessage DEFAULT_INSTANCE;
        static {
            DataMessage defaultInstance = new DataMessage();

            DEFAULT_INSTANCE = defaultInstance;
            // Lets the runtime look up this default instance by class; it runs once, when
            // DataMessage is first initialized.
            GeneratedMessageLite.registerDefaultInstance(
                    DataMessage.class, defaultInstance);
        }

        /**
         * Resolves through the GET_PARSER case, so every caller gets the same lazily created
         * parser.
         */
        public static Parser<DataMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static public final class Builder extends GeneratedMessageLite.Builder<DataMessage, Builder> implements DataMessageOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            public ByteString getData() {
                return instance.getData();
            }
            public Builder setData(ByteString value) {
                // Must come before the write, or the change could reach a message already handed
                // out by build().
                copyOnWrite();
                instance.setData(value);
                return this;
            }
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
        }

        public static DataMessage parseDelimitedFrom(
                InputStream input) throws IOException {
            return GeneratedMessageLite.Ga(DEFAULT_INSTANCE, input);
        }

        public static DataMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.Ha(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Throws InvalidProtocolBufferException when data is not a valid encoding; a field absent
         * from the bytes keeps its default, so empty input yields an empty data field.
         */
        public static DataMessage parseFrom ( byte[] data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }

        public static DataMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DataMessage parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DataMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DataMessage parseFrom(
                CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DataMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DataMessage parseFrom(
                InputStream input) throws IOException {
            return GeneratedMessageLite.Ma(DEFAULT_INSTANCE, input);
        }

        public static DataMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.Na(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DataMessage parseFrom(
                ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DataMessage parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
    }

    /**
     * Read-only view shared by DataMessage and its Builder, so code that only reads data can
     * accept either one.
     */
    public interface DataMessageOrBuilder extends MessageLiteOrBuilder {
        ByteString getData();
    }

    /**
     * No extensions are declared here, so the registry is left unchanged.
     */
    static public void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
