/*
 * Defines a protobuf-lite message, Error, with one string field numbered 2, together with its
 * builder and static parse entry points. Each parse overload passes the input to
 * GeneratedMessageLite along with DEFAULT_INSTANCE, which serves as the template for the type.
 * Builders start from that same instance and copy it before their first write. The dynamicMethod
 * switch is how the runtime asks this class for new instances, builders, field layout and its
 * parser. DEFAULT_INSTANCE is created and registered in a static block, so it exists before any
 * parse or builder call can use it.
 */
package gateway.v1;

import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ErrorOuterClass {
  /**
   * The private constructor means this holder class is never instantiated; it only groups the
   * message types.
   */
  private ErrorOuterClass() {}
  /**
   * The body is empty, so the passed registry is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {}
  public interface ErrorOrBuilder extends
      // @@protoc_insertion_point(interface_extends:gateway.v1.Error)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string error_text = 2;</code>
     * @return The errorText.
     */
    String getErrorText();
    /**
     * <code>string error_text = 2;</code>
     * @return The bytes for errorText.
     */
    com.google.protobuf.ByteString
        getErrorTextBytes();
  }
  /**
   * Protobuf type {@code gateway.v1.Error}
   */
  public  static final class Error extends
      com.google.protobuf.GeneratedMessageLite<
        Error, Error.Builder> implements
      // @@protoc_insertion_point(message_implements:gateway.v1.Error)
      ErrorOuterClass.ErrorOrBuilder {
    /**
     * Starting errorText_ at the empty string means getErrorText never returns null, even on a
     * message that was never set.
     */
    private Error() {
      errorText_ = "";
    }
    public static final int ERROR_TEXT_FIELD_NUMBER = 2;
    /**
     * Stays non-null: the constructor initialises it, and both setters dereference their argument
     * before assigning.
     */
    private String errorText_;
    /**
     * <code>string error_text = 2;</code>
     * @return The errorText.
     */
    @Override
    public String getErrorText() {
      return errorText_;
    }
    /**
     * <code>string error_text = 2;</code>
     * @return The bytes for errorText.
     */
    @Override
    public com.google.protobuf.ByteString
        getErrorTextBytes() {
      // A new ByteString is built from the text on every call, so each call re-encodes the whole
      // string.
      return com.google.protobuf.ByteString.copyFromUtf8(errorText_);
    }
    /**
     * <code>string error_text = 2;</code>
     * @param value The errorText to set.
     */
    private void setErrorText(
        String value) {
      // Calling getClass throws NullPointerException for a null argument before the assignment
      // runs, so a null never reaches errorText_.
      value.getClass();
  errorText_ = value;
    }
    /**
     * <code>string error_text = 2;</code>
     */
    private void clearErrorText() {

      // The default instance was built by the private constructor, so this resets the text to the
      // empty string.
      errorText_ = getDefaultInstance().getErrorText();
    }
    /**
     * <code>string error_text = 2;</code>
     * @param value The bytes for errorText to set.
     */
    private void setErrorTextBytes(
        com.google.protobuf.ByteString value) {
      // The check throws on bytes that are not valid UTF-8 before the field is written, so a
      // failed call leaves the previous text in place.
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      errorText_ = value.toStringUtf8();

    }

    /**
     * Every ByteBuffer, ByteString, byte array and CodedInputStream overload delegates with
     * DEFAULT_INSTANCE as the template. Malformed input surfaces as InvalidProtocolBufferException
     * or IOException.
     */
    public static ErrorOuterClass.Error parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static ErrorOuterClass.Error parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ErrorOuterClass.Error parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static ErrorOuterClass.Error parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ErrorOuterClass.Error parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static ErrorOuterClass.Error parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ErrorOuterClass.Error parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.Ga(
                 DEFAULT_INSTANCE, input);
    }
    public static ErrorOuterClass.Error parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.Ha(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ErrorOuterClass.Error parseDelimitedFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.Ma(DEFAULT_INSTANCE, input);
    }
    public static ErrorOuterClass.Error parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.Na(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ErrorOuterClass.Error parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    public static ErrorOuterClass.Error parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts from the default instance, so an immediate build yields an Error with
     * empty text.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    /**
     * The builder is seeded from the prototype's field values rather than from the empty default.
     */
    public static Builder newBuilder(ErrorOuterClass.Error prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code gateway.v1.Error}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ErrorOuterClass.Error, Builder> implements
        // @@protoc_insertion_point(builder_implements:gateway.v1.Error)
        ErrorOuterClass.ErrorOrBuilder {
      // Construct using ErrorOuterClass.Error.newBuilder()
      private Builder() {
        // The builder's instance initially points at the shared default. The copyOnWrite calls in
        // each setter make a private copy before any change, so the default is never altered.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string error_text = 2;</code>
       * @return The errorText.
       */
      @Override
      public String getErrorText() {
        return instance.getErrorText();
      }
      /**
       * <code>string error_text = 2;</code>
       * @return The bytes for errorText.
       */
      @Override
      public com.google.protobuf.ByteString
          getErrorTextBytes() {
        return instance.getErrorTextBytes();
      }
      /**
       * <code>string error_text = 2;</code>
       * @param value The errorText to set.
       * @return This builder for chaining.
       */
      public Builder setErrorText(
          String value) {
        // The copy must come before the setter call. Without it, the first set would modify
        // DEFAULT_INSTANCE itself, or a message already returned from build.
        copyOnWrite();
        ((Error) instance).setErrorText(value);
        return this;
      }
      /**
       * <code>string error_text = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearErrorText() {      copyOnWrite();
        ((Error) instance).clearErrorText();
        return this;
      }
      /**
       * <code>string error_text = 2;</code>
       * @param value The bytes for errorText to set.
       * @return This builder for chaining.
       */
      public Builder setErrorTextBytes(
          com.google.protobuf.ByteString value) {
        // After the copy, the bytes setter still validates UTF-8. An invalid value throws and
        // leaves the builder's copy with its old text.
        copyOnWrite();
        ((Error) instance)
            .setErrorTextBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:gateway.v1.Error)
    }
    /**
     * The lite runtime calls this with a MethodToInvoke to obtain type-specific objects, instead
     * of using reflection-heavy generated code.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Error();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // The runtime reads field names from this array, so it must list errorText_ exactly as
            // the field is declared. A renamed field breaks schema building.
            Object[] objects = new Object[] {
              "errorText_",
            };
            String info =
                "";
            return newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked locking builds the parser lazily and only once. Threads that find PARSER
        // already set skip the lock entirely.
        case GET_PARSER: {
          Parser<Error> parser = PARSER;
          if (parser == null) {
            synchronized (Error.class) {
              // PARSER is re-read inside the lock because another thread may have created it
              // between the first check and acquiring the lock.
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Error>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
        case GET_MEMOIZED_IS_INITIALIZED: {
          // Always reports 1 (initialized), because the message has no fields whose absence could
          // make it incomplete.
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          // There is no memo to store, since initialization is constant.
          return null;
        }
      }
      // Any MethodToInvoke not handled above ends here instead of returning null.
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:gateway.v1.Error)
    private static final Error DEFAULT_INSTANCE;
    static {
      // The instance is assigned to DEFAULT_INSTANCE before registration, so the static factories
      // and parsers see a non-null template once class loading completes.
      Error defaultInstance = new Error();
      DEFAULT_INSTANCE = defaultInstance;
      // Registration lets the runtime find the default instance by class, for example when this
      // type is parsed as part of another message.
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Error.class, defaultInstance);
    }

    public static ErrorOuterClass.Error getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The field is volatile so that the unlocked read in GET_PARSER sees a fully constructed
     * parser.
     */
    private static volatile Parser<Error> PARSER;

    public static Parser<Error> parser() {
      // getParserForType leads into the GET_PARSER case, so callers share the one lazily created
      // parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
