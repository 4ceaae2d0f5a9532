/*
 * Defines protocol-buffer lite message types for one gateway request: a Request that carries an
 * optional SharedData block and an optional Payload, where Payload holds at most one of nine
 * request or event messages at a time. Each message keeps its mutators private, so callers change
 * values only through its Builder, which copies the instance on write and forwards each set, merge
 * or clear to the matching private method. Reads work alike on a message or its builder through
 * the OrBuilder interfaces. Parsing goes to GeneratedMessageLite with each type's default instance
 * and a lazily created shared parser.
 */
package gateway.v1;

import gateway.v1.AdDataRefreshRequestProto.AdDataRefreshRequest;
import gateway.v1.AdPlayerConfigRequestProto.AdPlayerConfigRequest;
import gateway.v1.AdRequestProto.AdRequest;
import gateway.v1.ClientInfoProto.ClientInfo;
import gateway.v1.DeveloperConsentProto.DeveloperConsent;
import gateway.v1.DiagnosticEventRequestProto.DiagnosticEventRequest;
import gateway.v1.ForceTargetProto.ForceTarget;
import gateway.v1.GetTokenEventRequestProto.GetTokenEventRequest;
import gateway.v1.InitializationCompletedEventRequestProto.InitializationCompletedEventRequest;
import gateway.v1.InitializationRequestProto.InitializationRequest;
import gateway.v1.OperativeEventProto.OperativeEvent;
import gateway.v1.PrivacyUpdateRequestProto.PrivacyUpdateRequest;
import gateway.v1.TimestampsProto.Timestamps;

/**
 * Serves only as a namespace for Request and RequestOrBuilder; the private constructor on the next
 * line keeps it from being instantiated, so every member used from outside is static or nested.
 */
public final class GatewayProto {
  private GatewayProto() {}
  /**
   * The body is empty, so passing a registry here leaves it unchanged; none of the types below
   * declare extensions for it to add.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Top-level message with two message-typed fields, field 1 sharedData_ and field 2 payload_.
   * Neither uses a bit field: presence is simply whether the reference is non-null. Instances come
   * from newBuilder().build(), from the parse methods, or from getDefaultInstance().
   */
  public static final class Request extends
      com.google.protobuf.GeneratedMessageLite<
          Request, Request.RequestBuilder> implements
      RequestOrBuilder {
    /**
     * Private so that new instances only arise through dynamicMethod's NEW_MUTABLE_INSTANCE case,
     * which the builder and the parser call into.
     */
    private Request() {
    }
    /**
     * Wire field number of sharedData_; PAYLOAD_FIELD_NUMBER below is 2, and the two numbers
     * identify the fields in serialized bytes.
     */
    public static final int SHARED_DATA_FIELD_NUMBER = 1;
    /**
     * Null means the field is absent. Any non-null value, even an empty SharedData, makes
     * hasSharedData true and is stored by reference.
     */
    private SharedData sharedData_;
    @Override
    public boolean hasSharedData() {
      return sharedData_ != null;
    }
    @Override
    public SharedData getSharedData() {
      // Never returns null: on a fresh Request hasSharedData is false and this returns
      // SharedData.getDefaultInstance(), so a chained read such as getSharedData().getIntValue()
      // yields 0 instead of throwing.
      return sharedData_ == null ? SharedData.getDefaultInstance() : sharedData_;
    }
    private void setSharedData(SharedData value) {
      // Calling getClass on the argument is a null check: a null value throws NullPointerException
      // before the field is touched, so this setter can never store null.
      value.getClass();
  sharedData_ = value;
    }
    /**
     * Combines value into the current SharedData rather than replacing it, following
     * protocol-buffer merge rules: fields set in value overwrite, nested messages merge further,
     * and fields unset in value keep their current content.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeSharedData(SharedData value) {
      value.getClass();
  // Identity comparison: when the field is null or is the shared default instance there is nothing
  // to combine, so value is stored as is. A distinct but empty SharedData counts as content and
  // takes the merge path, which yields the same values.
  if (sharedData_ != null &&
          sharedData_ != SharedData.getDefaultInstance()) {
        // Seeds a builder with the current content, merges value on top and takes buildPartial.
        // Example: current has intValue 5 and value has only a session token set, so the result
        // holds both intValue 5 and that token.
        sharedData_ =
          SharedData.newBuilder(sharedData_).mergeFrom(value).buildPartial();
      } else {
        sharedData_ = value;
      }
    }
    /**
     * Resetting to null makes hasSharedData false again and getSharedData fall back to the default
     * instance.
     */
    private void clearSharedData() {  sharedData_ = null;
    }
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    /**
     * Same null-means-absent rule as sharedData_, for field number 2.
     */
    private Payload payload_;
    @Override
    public boolean hasPayload() {
      return payload_ != null;
    }
    @Override
    public Payload getPayload() {
      // Returns Payload.getDefaultInstance() when unset, whose getValueCase() is VALUE_NOT_SET, so
      // callers can switch on the case without a null check on the payload.
      return payload_ == null ? Payload.getDefaultInstance() : payload_;
    }
    private void setPayload(Payload value) {
      // Null check by getClass, as for setSharedData; the assignment that follows runs only for a
      // non-null value.
      value.getClass();
  payload_ = value;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergePayload(Payload value) {
      value.getClass();
  // Same merge rule as mergeSharedData. Merging two Payloads that hold different members leaves
  // the incoming member selected, since only one member can be held at a time.
  if (payload_ != null &&
          payload_ != Payload.getDefaultInstance()) {
        payload_ =
          Payload.newBuilder(payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
    }
    /**
     * After this, hasPayload is false and getPayload returns the default Payload.
     */
    private void clearPayload() {  payload_ = null;
    }

    /**
     * Every parseFrom overload hands the input and DEFAULT_INSTANCE to GeneratedMessageLite, which
     * creates a new Request and fills it; malformed bytes raise InvalidProtocolBufferException
     * instead of returning a partial message.
     */
    public static Request parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * The registry variant lets the parser resolve extension fields known to that registry;
     * without one, only the fields declared here are recognised.
     */
    public static Request parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Request parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Request parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses exactly the whole array; there is no length prefix, so trailing bytes are read as
     * more fields of this message.
     */
    public static Request parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Request parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; use parseDelimitedFrom below when several
     * messages share a stream.
     */
    public static Request parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Request parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then only that many bytes, so repeated calls can read
     * consecutive messages from one stream; it returns null when the stream is already at its end.
     */
    public static Request parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Request parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the CodedInputStream's current position; the caller keeps ownership of the stream
     * and its limits.
     */
    public static Request parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Request parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * createBuilder dispatches to dynamicMethod's NEW_BUILDER case, so the cast always receives a
     * RequestBuilder holding a fresh empty instance.
     */
    public static RequestBuilder newBuilder() {
      return (RequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    /**
     * The builder starts with prototype's field values merged in; later changes on the builder
     * never reach prototype because each mutator calls copyOnWrite first.
     */
    public static RequestBuilder newBuilder(Request prototype) {
      return (RequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Mutable front for Request: each mutator calls copyOnWrite and then the matching private
     * method on instance, returning this so calls chain, for example
     * newBuilder().setSharedData(sd).setPayload(p).build().
     */
    public static final class RequestBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Request, RequestBuilder> implements
        RequestOrBuilder {
      // Construct using gateway.v1.GatewayProto.Request.newBuilder()
      private RequestBuilder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public boolean hasSharedData() {
        // Reads go straight to the instance under construction, so they show every change made so
        // far without copying.
        return instance.hasSharedData();
      }
      @Override
      public SharedData getSharedData() {
        return instance.getSharedData();
      }
      public RequestBuilder setSharedData(SharedData value) {
        // copyOnWrite makes sure the instance is not one already returned by build(), so a Request
        // built earlier keeps its values when this builder changes afterwards.
        copyOnWrite();
        instance.setSharedData(value);
        return this;
        }
      public RequestBuilder setSharedData(
          SharedData.SharedDataBuilder builderForValue) {
        copyOnWrite();
        instance.setSharedData(builderForValue.build());
        return this;
      }
      /**
       * Delegates to Request.mergeSharedData, so a current non-default value is combined with
       * value rather than replaced.
       */
      public RequestBuilder mergeSharedData(SharedData value) {
        copyOnWrite();
        instance.mergeSharedData(value);
        return this;
      }
      /**
       * Clears only the sharedData field; payload is left as it is.
       */
      public RequestBuilder clearSharedData() {  copyOnWrite();
        instance.clearSharedData();
        return this;
      }

      @Override
      public boolean hasPayload() {
        return instance.hasPayload();
      }
      @Override
      public Payload getPayload() {
        return instance.getPayload();
      }
      /**
       * Delegates to the private setter, so a null value throws NullPointerException after the
       * copy and leaves the payload unchanged.
       */
      public RequestBuilder setPayload(Payload value) {
        copyOnWrite();
        instance.setPayload(value);
        return this;
        }
      /**
       * Builds the given PayloadBuilder once at this call; whichever member it holds at that
       * moment is what this request keeps.
       */
      public RequestBuilder setPayload(
          Payload.PayloadBuilder builderForValue) {
        copyOnWrite();
        instance.setPayload(builderForValue.build());
        return this;
      }
      /**
       * When no payload is set yet, value is stored directly; otherwise its set fields, including
       * its selected member, are merged over the current payload.
       */
      public RequestBuilder mergePayload(Payload value) {
        copyOnWrite();
        instance.mergePayload(value);
        return this;
      }
      /**
       * After this, the built Request reports hasPayload false.
       */
      public RequestBuilder clearPayload() {  copyOnWrite();
        instance.clearPayload();
        return this;
      }
    }
    /**
     * The single hook GeneratedMessageLite calls for per-type work (new instances, builders,
     * schema, default instance and parser); each case returns the object that operation needs.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new, empty and mutable Request; builders and the parser fill such an instance before
          // handing it out.
          return new Request();
        }
        case NEW_BUILDER: {
          return new RequestBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            // The strings name fields of this class that the library reads and writes directly, so
            // renaming sharedData_ or payload_ requires changing these strings to match.
            Object[] objects = new Object[] {
              "sharedData_",
              "payload_",
            };
            String info = "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation: the volatile PARSER is read once into a local, and only
          // when it is null does the code lock on the class, read again and create the parser.
          // Racing threads therefore publish at most one parser, and volatile makes it fully
          // visible to all of them.
          com.google.protobuf.Parser<Request> parser = PARSER;
          if (parser == null) {
            synchronized (Request.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Request>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always answers 1, meaning initialized: Request has no required fields, so isInitialized
      // never has anything to check.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      // Nothing is memoized for this type, so a request to store the flag is ignored and null is
      // returned.
      return null;
    }
      }
      // Reached only for a MethodToInvoke value that no case above handles.
      throw new UnsupportedOperationException();
    }

    /**
     * The one shared empty Request, returned by getDefaultInstance and used as the template for
     * builders and parsing; getters of enclosing messages hand it out when a field is unset.
     */
    private static final Request DEFAULT_INSTANCE;
    static {
      Request defaultInstance = new Request();
      DEFAULT_INSTANCE = defaultInstance;
      // Registers the default instance with GeneratedMessageLite so the library can look it up
      // from Request.class alone.
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Request.class, defaultInstance);
    }

    public static Request getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created on first use by the GET_PARSER case and then reused for every parse of Request.
     */
    private static volatile com.google.protobuf.Parser<Request> PARSER;

    public static com.google.protobuf.Parser<Request> parser() {
      // getParserForType reaches dynamicMethod's GET_PARSER case, so this returns the same lazily
      // created parser that the parse methods use.
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Message holding a one-of choice among nine member messages with field numbers 2 through 10.
     * valueCase_ records which member is held and value_ holds it, so setting one member always
     * discards whichever was held before.
     */
    public static final class Payload extends
        com.google.protobuf.GeneratedMessageLite<
          Payload, Payload.PayloadBuilder> implements
        PayloadOrBuilder {
      private Payload() {
      }
      /**
       * Maps each member's field number to a constant; VALUE_NOT_SET, numbered 0, is what an empty
       * Payload reports.
       */
      public enum PayloadCase {
        INITIALIZATION_REQUEST(2),
        AD_REQUEST(3),
        OPERATIVE_EVENT(4),
        DIAGNOSTIC_EVENT_REQUEST(5),
        AD_PLAYER_CONFIG_REQUEST(6),
        GET_TOKEN_EVENT_REQUEST(7),
        PRIVACY_UPDATE_REQUEST(8),
        AD_DATA_REFRESH_REQUEST(9),
        INITIALIZATION_COMPLETED_EVENT_REQUEST(10),
        VALUE_NOT_SET(0);
        private final int value;
        private PayloadCase(int value) {
          this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PayloadCase valueOf(int value) {
          return forNumber(value);
        }

        /**
         * Example: forNumber(3) gives AD_REQUEST and forNumber(0) gives VALUE_NOT_SET, while 1, 11
         * or any other unmapped number gives null rather than VALUE_NOT_SET, so callers switching
         * on the result must allow for null.
         */
        public static PayloadCase forNumber(int value) {
          switch (value) {
            case 2: return INITIALIZATION_REQUEST;
            case 3: return AD_REQUEST;
            case 4: return OPERATIVE_EVENT;
            case 5: return DIAGNOSTIC_EVENT_REQUEST;
            case 6: return AD_PLAYER_CONFIG_REQUEST;
            case 7: return GET_TOKEN_EVENT_REQUEST;
            case 8: return PRIVACY_UPDATE_REQUEST;
            case 9: return AD_DATA_REFRESH_REQUEST;
            case 10: return INITIALIZATION_COMPLETED_EVENT_REQUEST;
            case 0: return VALUE_NOT_SET;
            default: return null;
          }
        }
        /**
         * Returns the field number the constant was built with, so forNumber(x.getNumber()) gives
         * back x; for example AD_REQUEST.getNumber() is 3.
         */
        public int getNumber() {
          return this.value;
        }
      };

      // Field number of the value currently held in value_, 0 when none is set
      private int valueCase_ = 0;
      /**
       * Holds the selected member as a plain Object; each getter casts it only after checking
       * valueCase_, and it is null whenever valueCase_ is 0.
       */
      private Object value_;
      @Override
      public PayloadCase
      getValueCase() {
        // The setters and clear methods of this class only write 0 or 2 through 10 to valueCase_,
        // so through them this never returns null.
        return PayloadCase.forNumber(
            valueCase_);
      }

      /**
       * Drops whichever member is held, regardless of its case; resetting both fields together
       * keeps case and value from disagreeing.
       */
      private void clearValue() {
        valueCase_ = 0;
        value_ = null;
      }

      public static final int INITIALIZATION_REQUEST_FIELD_NUMBER = 2;
      @Override
      public boolean hasInitializationRequest() {
        // Presence is decided by the case number alone: after setAdRequest, valueCase_ is 3, so
        // this returns false even if an InitializationRequest was set earlier.
        return valueCase_ == 2;
      }
      @Override
      public InitializationRequest getInitializationRequest() {
        // The cast holds because only setInitializationRequest and mergeInitializationRequest put
        // case 2 in valueCase_, each paired with an InitializationRequest in value_.
        if (valueCase_ == 2) {
           return (InitializationRequest) value_;
        }
        return InitializationRequest.getDefaultInstance();
      }
      private void setInitializationRequest(InitializationRequest value) {
        // The null check runs before either field is written, so a null argument throws and leaves
        // the currently held member untouched.
        value.getClass();
    value_ = value;
        // Switches the case unconditionally: if a DiagnosticEventRequest was held (case 5), it is
        // discarded here and the case becomes 2.
        valueCase_ = 2;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeInitializationRequest(InitializationRequest value) {
        value.getClass();
    // Merges only when this member is already held and is not the shared default instance. If
    // another member is held, say case 3, the else branch stores value and the case then moves to
    // 2, discarding the AdRequest.
    if (valueCase_ == 2 &&
            value_ != InitializationRequest.getDefaultInstance()) {
          value_ = InitializationRequest.newBuilder((InitializationRequest) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        valueCase_ = 2;
      }
      private void clearInitializationRequest() {
        // The guard makes this a no-op unless case 2 is held: calling it while an AdRequest is
        // held leaves that AdRequest in place.
        if (valueCase_ == 2) {
          valueCase_ = 0;
          value_ = null;
        }
      }

      public static final int AD_REQUEST_FIELD_NUMBER = 3;
      @Override
      public boolean hasAdRequest() {
        // True only while case 3 is held; setting any other member turns it false.
        return valueCase_ == 3;
      }
      @Override
      public AdRequest getAdRequest() {
        // Casts only under case 3; any other case, including 0, yields
        // AdRequest.getDefaultInstance(), never null.
        if (valueCase_ == 3) {
           return (AdRequest) value_;
        }
        return AdRequest.getDefaultInstance();
      }
      private void setAdRequest(AdRequest value) {
        value.getClass();
    value_ = value;
        // Replaces any held member; for example, holding an OperativeEvent (case 4) and calling
        // this leaves case 3 with value as the only member.
        valueCase_ = 3;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeAdRequest(AdRequest value) {
        value.getClass();
    // When case 3 is held and not the default instance, value's set fields are layered over the
    // current AdRequest through a builder; otherwise value is stored directly.
    if (valueCase_ == 3 &&
            value_ != AdRequest.getDefaultInstance()) {
          value_ = AdRequest.newBuilder((AdRequest) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        valueCase_ = 3;
      }
      private void clearAdRequest() {
        // Leaves a member of another case untouched; only a held AdRequest is removed.
        if (valueCase_ == 3) {
          valueCase_ = 0;
          value_ = null;
        }
      }

      public static final int OPERATIVE_EVENT_FIELD_NUMBER = 4;
      @Override
      public boolean hasOperativeEvent() {
        // Case 4 holds an OperativeEvent; this compares the case number and ignores value_.
        return valueCase_ == 4;
      }
      @Override
      public OperativeEvent getOperativeEvent() {
        if (valueCase_ == 4) {
           // The cast relies on case 4 being written only alongside an OperativeEvent by the two
           // methods below.
           return (OperativeEvent) value_;
        }
        return OperativeEvent.getDefaultInstance();
      }
      private void setOperativeEvent(OperativeEvent value) {
        value.getClass();
    value_ = value;
        // The case is written after value_, and both writes happen only once the null check has
        // passed.
        valueCase_ = 4;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeOperativeEvent(OperativeEvent value) {
        value.getClass();
    // A held OperativeEvent that is the shared default instance is replaced by value rather than
    // merged, which yields the same content as merging.
    if (valueCase_ == 4 &&
            value_ != OperativeEvent.getDefaultInstance()) {
          value_ = OperativeEvent.newBuilder((OperativeEvent) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        valueCase_ = 4;
      }
      private void clearOperativeEvent() {
        // Clears the member only when case 4 is held, so it is safe to call whatever is currently
        // set.
        if (valueCase_ == 4) {
          valueCase_ = 0;
          value_ = null;
        }
      }

      public static final int DIAGNOSTIC_EVENT_REQUEST_FIELD_NUMBER = 5;
      @Override
      public boolean hasDiagnosticEventRequest() {
        // Case 5 holds a DiagnosticEventRequest.
        return valueCase_ == 5;
      }
      @Override
      public DiagnosticEventRequest getDiagnosticEventRequest() {
        if (valueCase_ == 5) {
           // Falls through to the default instance for every other case, including an empty
           // Payload.
           return (DiagnosticEventRequest) value_;
        }
        return DiagnosticEventRequest.getDefaultInstance();
      }
      private void setDiagnosticEventRequest(DiagnosticEventRequest value) {
        value.getClass();
    value_ = value;
        // Example: a Payload holding case 8 moves to case 5 here, and getPrivacyUpdateRequest then
        // returns the default instance.
        valueCase_ = 5;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeDiagnosticEventRequest(DiagnosticEventRequest value) {
        value.getClass();
    // Merges into a held DiagnosticEventRequest; with any other case held, value replaces that
    // member outright.
    if (valueCase_ == 5 &&
            value_ != DiagnosticEventRequest.getDefaultInstance()) {
          value_ = DiagnosticEventRequest.newBuilder((DiagnosticEventRequest) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        valueCase_ = 5;
      }
      private void clearDiagnosticEventRequest() {
        // Only a held DiagnosticEventRequest is removed; other cases are unaffected.
        if (valueCase_ == 5) {
          valueCase_ = 0;
          value_ = null;
        }
      }

      public static final int AD_PLAYER_CONFIG_REQUEST_FIELD_NUMBER = 6;
      @Override
      public boolean hasAdPlayerConfigRequest() {
        // Case 6 holds an AdPlayerConfigRequest.
        return valueCase_ == 6;
      }
      @Override
      public AdPlayerConfigRequest getAdPlayerConfigRequest() {
        if (valueCase_ == 6) {
           // Reached only under case 6, which the methods below write only together with an
           // AdPlayerConfigRequest.
           return (AdPlayerConfigRequest) value_;
        }
        return AdPlayerConfigRequest.getDefaultInstance();
      }
      private void setAdPlayerConfigRequest(AdPlayerConfigRequest value) {
        value.getClass();
    value_ = value;
        // Selecting case 6 discards any other member held until now.
        valueCase_ = 6;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeAdPlayerConfigRequest(AdPlayerConfigRequest value) {
        value.getClass();
    // Same rule as the other members: merge when case 6 already holds a non-default value,
    // otherwise store value and select case 6.
    if (valueCase_ == 6 &&
            value_ != AdPlayerConfigRequest.getDefaultInstance()) {
          value_ = AdPlayerConfigRequest.newBuilder((AdPlayerConfigRequest) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        valueCase_ = 6;
      }
      private void clearAdPlayerConfigRequest() {
        // No-op unless case 6 is held.
        if (valueCase_ == 6) {
          valueCase_ = 0;
          value_ = null;
        }
      }

      public static final int GET_TOKEN_EVENT_REQUEST_FIELD_NUMBER = 7;
      @Override
      public boolean hasGetTokenEventRequest() {
        // Case 7 holds a GetTokenEventRequest.
        return valueCase_ == 7;
      }
      @Override
      public GetTokenEventRequest getGetTokenEventRequest() {
        if (valueCase_ == 7) {
           // Safe cast under case 7; other cases read as the default instance.
           return (GetTokenEventRequest) value_;
        }
        return GetTokenEventRequest.getDefaultInstance();
      }
      private void setGetTokenEventRequest(GetTokenEventRequest value) {
        value.getClass();
    value_ = value;
        // Example: case 2 held, this call sets case 7, and hasInitializationRequest turns false.
        valueCase_ = 7;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeGetTokenEventRequest(GetTokenEventRequest value) {
        value.getClass();
    // With case 7 held and non-default, the result is a new GetTokenEventRequest combining both,
    // built with buildPartial and stored in value_.
    if (valueCase_ == 7 &&
            value_ != GetTokenEventRequest.getDefaultInstance()) {
          value_ = GetTokenEventRequest.newBuilder((GetTokenEventRequest) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        valueCase_ = 7;
      }
      private void clearGetTokenEventRequest() {
        // Leaves any other selected member as it is.
        if (valueCase_ == 7) {
          valueCase_ = 0;
          value_ = null;
        }
      }

      public static final int PRIVACY_UPDATE_REQUEST_FIELD_NUMBER = 8;
      @Override
      public boolean hasPrivacyUpdateRequest() {
        // Case 8 holds a PrivacyUpdateRequest.
        return valueCase_ == 8;
      }
      @Override
      public PrivacyUpdateRequest getPrivacyUpdateRequest() {
        if (valueCase_ == 8) {
           // Cast guarded by case 8; the default instance is returned otherwise.
           return (PrivacyUpdateRequest) value_;
        }
        return PrivacyUpdateRequest.getDefaultInstance();
      }
      private void setPrivacyUpdateRequest(PrivacyUpdateRequest value) {
        value.getClass();
    value_ = value;
        // Replaces whatever member was held and selects case 8.
        valueCase_ = 8;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergePrivacyUpdateRequest(PrivacyUpdateRequest value) {
        value.getClass();
    // If case 8 is not held, the current member, if any, is dropped and value becomes the held
    // member.
    if (valueCase_ == 8 &&
            value_ != PrivacyUpdateRequest.getDefaultInstance()) {
          value_ = PrivacyUpdateRequest.newBuilder((PrivacyUpdateRequest) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        valueCase_ = 8;
      }
      private void clearPrivacyUpdateRequest() {
        // Clears only when case 8 is held.
        if (valueCase_ == 8) {
          valueCase_ = 0;
          value_ = null;
        }
      }

      public static final int AD_DATA_REFRESH_REQUEST_FIELD_NUMBER = 9;
      @Override
      public boolean hasAdDataRefreshRequest() {
        // Case 9 holds an AdDataRefreshRequest.
        return valueCase_ == 9;
      }
      @Override
      public AdDataRefreshRequest getAdDataRefreshRequest() {
        if (valueCase_ == 9) {
           // Only reached under case 9, which is written only with an AdDataRefreshRequest value.
           return (AdDataRefreshRequest) value_;
        }
        return AdDataRefreshRequest.getDefaultInstance();
      }
      private void setAdDataRefreshRequest(AdDataRefreshRequest value) {
        value.getClass();
    value_ = value;
        // Selecting case 9 removes any member held before.
        valueCase_ = 9;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeAdDataRefreshRequest(AdDataRefreshRequest value) {
        value.getClass();
    // Merge applies only when case 9 is already held with a non-default value; otherwise value is
    // stored as given.
    if (valueCase_ == 9 &&
            value_ != AdDataRefreshRequest.getDefaultInstance()) {
          value_ = AdDataRefreshRequest.newBuilder((AdDataRefreshRequest) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        valueCase_ = 9;
      }
      private void clearAdDataRefreshRequest() {
        // No effect while any other member, or none, is held.
        if (valueCase_ == 9) {
          valueCase_ = 0;
          value_ = null;
        }
      }

      public static final int INITIALIZATION_COMPLETED_EVENT_REQUEST_FIELD_NUMBER = 10;
      @Override
      public boolean hasInitializationCompletedEventRequest() {
        // Case 10, the highest number PayloadCase maps, holds an
        // InitializationCompletedEventRequest.
        return valueCase_ == 10;
      }
      @Override
      public InitializationCompletedEventRequest getInitializationCompletedEventRequest() {
        if (valueCase_ == 10) {
           // Cast guarded by case 10; every other case returns the default instance.
           return (InitializationCompletedEventRequest) value_;
        }
        return InitializationCompletedEventRequest.getDefaultInstance();
      }
      private void setInitializationCompletedEventRequest(InitializationCompletedEventRequest value) {
        value.getClass();
    value_ = value;
        // Example: with case 4 held, this call leaves case 10 and getOperativeEvent returns the
        // default instance.
        valueCase_ = 10;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeInitializationCompletedEventRequest(InitializationCompletedEventRequest value) {
        value.getClass();
    // Same merge-or-replace rule as the other eight members, keyed on case 10.
    if (valueCase_ == 10 &&
            value_ != InitializationCompletedEventRequest.getDefaultInstance()) {
          value_ = InitializationCompletedEventRequest.newBuilder((InitializationCompletedEventRequest) value_)
              .mergeFrom(value).buildPartial();
        } else {
          value_ = value;
        }
        valueCase_ = 10;
      }
      private void clearInitializationCompletedEventRequest() {
        // Only removes a held case-10 member.
        if (valueCase_ == 10) {
          valueCase_ = 0;
          value_ = null;
        }
      }

      /**
       * Same delegation as Request.parseFrom, producing a Payload; a message on the wire carrying
       * more than one member ends up holding one of them, since value_ has room for one.
       */
      public static Payload parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Payload parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Payload parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Payload parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Payload parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Payload parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Payload parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Payload parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix and then that many bytes; returns null at end of stream, as
       * for Request.
       */
      public static Payload parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Payload parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Payload parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Payload parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Returns a PayloadBuilder over a fresh empty Payload whose case is VALUE_NOT_SET.
       */
      public static PayloadBuilder newBuilder() {
        return (PayloadBuilder) DEFAULT_INSTANCE.createBuilder();
      }
      /**
       * Starts from prototype's held member, merged in; the prototype itself is never modified by
       * the builder.
       */
      public static PayloadBuilder newBuilder(Payload prototype) {
        return (PayloadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Mutable front for Payload: every mutator calls copyOnWrite, forwards to the private method
       * of the same name and returns this, so only the last member set survives in a chain such as
       * setAdRequest(a).setOperativeEvent(e).
       */
      public static final class PayloadBuilder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Payload, PayloadBuilder> implements
          PayloadOrBuilder {
        // Construct using gateway.v1.GatewayProto.Request.Payload.newBuilder()
        private PayloadBuilder() {
          super(DEFAULT_INSTANCE);
        }

        @Override
        public PayloadCase
            getValueCase() {
          // Reports the case of the instance under construction, reflecting every change made
          // through this builder so far.
          return instance.getValueCase();
        }

        /**
         * Removes whichever member is held, unlike the per-member clear methods, which act only on
         * their own case.
         */
        public PayloadBuilder clearValue() {
          copyOnWrite();
          instance.clearValue();
          return this;
        }

        @Override
        public boolean hasInitializationRequest() {
          return instance.hasInitializationRequest();
        }
        @Override
        public InitializationRequest getInitializationRequest() {
          return instance.getInitializationRequest();
        }
        /**
         * Throws NullPointerException for a null value after copyOnWrite has run, leaving the held
         * member unchanged.
         */
        public PayloadBuilder setInitializationRequest(InitializationRequest value) {
          copyOnWrite();
          instance.setInitializationRequest(value);
          return this;
          }
        /**
         * The member's builder is built at this moment; changes made to it afterwards are not seen
         * by this payload.
         */
        public PayloadBuilder setInitializationRequest(
            InitializationRequest.Builder builderForValue) {
          copyOnWrite();
          instance.setInitializationRequest(builderForValue.build());
          return this;
        }
        /**
         * Merges into a held InitializationRequest, or replaces any other member with value.
         */
        public PayloadBuilder mergeInitializationRequest(InitializationRequest value) {
          copyOnWrite();
          instance.mergeInitializationRequest(value);
          return this;
        }
        /**
         * Has no effect unless an InitializationRequest is currently held.
         */
        public PayloadBuilder clearInitializationRequest() {  copyOnWrite();
          instance.clearInitializationRequest();
          return this;
        }

        @Override
        public boolean hasAdRequest() {
          return instance.hasAdRequest();
        }
        @Override
        public AdRequest getAdRequest() {
          return instance.getAdRequest();
        }
        /**
         * Selects case 3 on the builder's instance, discarding any member set earlier through this
         * builder.
         */
        public PayloadBuilder setAdRequest(AdRequest value) {
          copyOnWrite();
          instance.setAdRequest(value);
          return this;
          }
        /**
         * Stores a snapshot of the nested builder's current content as the AdRequest.
         */
        public PayloadBuilder setAdRequest(
            AdRequest.Builder builderForValue) {
          copyOnWrite();
          instance.setAdRequest(builderForValue.build());
          return this;
        }
        public PayloadBuilder mergeAdRequest(AdRequest value) {
          copyOnWrite();
          instance.mergeAdRequest(value);
          return this;
        }
        public PayloadBuilder clearAdRequest() {  copyOnWrite();
          instance.clearAdRequest();
          return this;
        }

        @Override
        public boolean hasOperativeEvent() {
          return instance.hasOperativeEvent();
        }
        @Override
        public OperativeEvent getOperativeEvent() {
          return instance.getOperativeEvent();
        }
        /**
         * Selects case 4; a later set of any other member discards this OperativeEvent again.
         */
        public PayloadBuilder setOperativeEvent(OperativeEvent value) {
          copyOnWrite();
          instance.setOperativeEvent(value);
          return this;
          }
        public PayloadBuilder setOperativeEvent(
            OperativeEvent.Builder builderForValue) {
          copyOnWrite();
          instance.setOperativeEvent(builderForValue.build());
          return this;
        }
        public PayloadBuilder mergeOperativeEvent(OperativeEvent value) {
          copyOnWrite();
          instance.mergeOperativeEvent(value);
          return this;
        }
        public PayloadBuilder clearOperativeEvent() {  copyOnWrite();
          instance.clearOperativeEvent();
          return this;
        }

        @Override
        public boolean hasDiagnosticEventRequest() {
          return instance.hasDiagnosticEventRequest();
        }
        @Override
        public DiagnosticEventRequest getDiagnosticEventRequest() {
          return instance.getDiagnosticEventRequest();
        }
        /**
         * Selects case 5 on the instance being built.
         */
        public PayloadBuilder setDiagnosticEventRequest(DiagnosticEventRequest value) {
          copyOnWrite();
          instance.setDiagnosticEventRequest(value);
          return this;
          }
        public PayloadBuilder setDiagnosticEventRequest(
            DiagnosticEventRequest.Builder builderForValue) {
          copyOnWrite();
          instance.setDiagnosticEventRequest(builderForValue.build());
          return this;
        }
        public PayloadBuilder mergeDiagnosticEventRequest(DiagnosticEventRequest value) {
          copyOnWrite();
          instance.mergeDiagnosticEventRequest(value);
          return this;
        }
        public PayloadBuilder clearDiagnosticEventRequest() {  copyOnWrite();
          instance.clearDiagnosticEventRequest();
          return this;
        }

        @Override
        public boolean hasAdPlayerConfigRequest() {
          return instance.hasAdPlayerConfigRequest();
        }
        @Override
        public AdPlayerConfigRequest getAdPlayerConfigRequest() {
          return instance.getAdPlayerConfigRequest();
        }
        /**
         * Selects case 6 on the instance being built.
         */
        public PayloadBuilder setAdPlayerConfigRequest(AdPlayerConfigRequest value) {
          copyOnWrite();
          instance.setAdPlayerConfigRequest(value);
          return this;
          }
        public PayloadBuilder setAdPlayerConfigRequest(
            AdPlayerConfigRequest.Builder builderForValue) {
          copyOnWrite();
          instance.setAdPlayerConfigRequest(builderForValue.build());
          return this;
        }
        public PayloadBuilder mergeAdPlayerConfigRequest(AdPlayerConfigRequest value) {
          copyOnWrite();
          instance.mergeAdPlayerConfigRequest(value);
          return this;
        }
        public PayloadBuilder clearAdPlayerConfigRequest() {  copyOnWrite();
          instance.clearAdPlayerConfigRequest();
          return this;
        }

        @Override
        public boolean hasGetTokenEventRequest() {
          return instance.hasGetTokenEventRequest();
        }
        @Override
        public GetTokenEventRequest getGetTokenEventRequest() {
          return instance.getGetTokenEventRequest();
        }
        /**
         * Selects case 7 on the instance being built.
         */
        public PayloadBuilder setGetTokenEventRequest(GetTokenEventRequest value) {
          copyOnWrite();
          instance.setGetTokenEventRequest(value);
          return this;
          }
        public PayloadBuilder setGetTokenEventRequest(
            GetTokenEventRequest.Builder builderForValue) {
          copyOnWrite();
          instance.setGetTokenEventRequest(builderForValue.build());
          return this;
        }
        public PayloadBuilder mergeGetTokenEventRequest(GetTokenEventRequest value) {
          copyOnWrite();
          instance.mergeGetTokenEventRequest(value);
          return this;
        }
        public PayloadBuilder clearGetTokenEventRequest() {  copyOnWrite();
          instance.clearGetTokenEventRequest();
          return this;
        }

        @Override
        public boolean hasPrivacyUpdateRequest() {
          return instance.hasPrivacyUpdateRequest();
        }
        @Override
        public PrivacyUpdateRequest getPrivacyUpdateRequest() {
          return instance.getPrivacyUpdateRequest();
        }
        /**
         * Selects case 8 on the instance being built.
         */
        public PayloadBuilder setPrivacyUpdateRequest(PrivacyUpdateRequest value) {
          copyOnWrite();
          instance.setPrivacyUpdateRequest(value);
          return this;
          }
        public PayloadBuilder setPrivacyUpdateRequest(
            PrivacyUpdateRequest.Builder builderForValue) {
          copyOnWrite();
          instance.setPrivacyUpdateRequest(builderForValue.build());
          return this;
        }
        public PayloadBuilder mergePrivacyUpdateRequest(PrivacyUpdateRequest value) {
          copyOnWrite();
          instance.mergePrivacyUpdateRequest(value);
          return this;
        }
        public PayloadBuilder clearPrivacyUpdateRequest() {  copyOnWrite();
          instance.clearPrivacyUpdateRequest();
          return this;
        }

        @Override
        public boolean hasAdDataRefreshRequest() {
          return instance.hasAdDataRefreshRequest();
        }
        @Override
        public AdDataRefreshRequest getAdDataRefreshRequest() {
          return instance.getAdDataRefreshRequest();
        }
        /**
         * Selects case 9 on the instance being built.
         */
        public PayloadBuilder setAdDataRefreshRequest(AdDataRefreshRequest value) {
          copyOnWrite();
          instance.setAdDataRefreshRequest(value);
          return this;
          }
        public PayloadBuilder setAdDataRefreshRequest(
            AdDataRefreshRequest.Builder builderForValue) {
          copyOnWrite();
          instance.setAdDataRefreshRequest(builderForValue.build());
          return this;
        }
        public PayloadBuilder mergeAdDataRefreshRequest(AdDataRefreshRequest value) {
          copyOnWrite();
          instance.mergeAdDataRefreshRequest(value);
          return this;
        }
        public PayloadBuilder clearAdDataRefreshRequest() {  copyOnWrite();
          instance.clearAdDataRefreshRequest();
          return this;
        }

        @Override
        public boolean hasInitializationCompletedEventRequest() {
          return instance.hasInitializationCompletedEventRequest();
        }
        @Override
        public InitializationCompletedEventRequest getInitializationCompletedEventRequest() {
          return instance.getInitializationCompletedEventRequest();
        }
        /**
         * Selects case 10 on the instance being built.
         */
        public PayloadBuilder setInitializationCompletedEventRequest(InitializationCompletedEventRequest value) {
          copyOnWrite();
          instance.setInitializationCompletedEventRequest(value);
          return this;
          }
        public PayloadBuilder setInitializationCompletedEventRequest(
            InitializationCompletedEventRequest.Builder builderForValue) {
          copyOnWrite();
          instance.setInitializationCompletedEventRequest(builderForValue.build());
          return this;
        }
        public PayloadBuilder mergeInitializationCompletedEventRequest(InitializationCompletedEventRequest value) {
          copyOnWrite();
          instance.mergeInitializationCompletedEventRequest(value);
          return this;
        }
        /**
         * Clearing case 10 while another member is held changes nothing.
         */
        public PayloadBuilder clearInitializationCompletedEventRequest() {  copyOnWrite();
          instance.clearInitializationCompletedEventRequest();
          return this;
        }
      }
      /**
       * Same dispatch hook as Request's, answering for Payload.
       */
      @Override
      @SuppressWarnings("unchecked")
      protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Payload();
          }
          case NEW_BUILDER: {
            return new PayloadBuilder();
          }
          case BUILD_MESSAGE_INFO: {
              // The first two names are the storage and case fields of the one-of, followed by the
              // member classes listed in the same order as field numbers 2 through 10; renaming
              // value_ or valueCase_ requires changing these strings.
              Object[] objects = new Object[] {
                "value_",
                "valueCase_",
                InitializationRequest.class,
                AdRequest.class,
                OperativeEvent.class,
                DiagnosticEventRequest.class,
                AdPlayerConfigRequest.class,
                GetTokenEventRequest.class,
                PrivacyUpdateRequest.class,
                AdDataRefreshRequest.class,
                InitializationCompletedEventRequest.class,
              };
              String info = "";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Same double-checked lazy creation as in Request, locking on Payload.class instead.
            com.google.protobuf.Parser<Payload> parser = PARSER;
            if (parser == null) {
              synchronized (Payload.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Payload>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Payload has no required fields, so it always reports itself initialized.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
        }
        throw new UnsupportedOperationException();
      }

      /**
       * Shared empty Payload whose case is VALUE_NOT_SET; Request.getPayload returns it when no
       * payload is set.
       */
      private static final Payload DEFAULT_INSTANCE;
      static {
        Payload defaultInstance = new Payload();
        DEFAULT_INSTANCE = defaultInstance;
        // Registered so the library can find the default Payload by class, for example when a
        // Request's payload field is parsed.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          Payload.class, defaultInstance);
      }

      public static Payload getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Filled once by GET_PARSER and shared by all later parses.
       */
      private static volatile com.google.protobuf.Parser<Payload> PARSER;

      public static com.google.protobuf.Parser<Payload> parser() {
        // Reaches dynamicMethod's GET_PARSER case through getParserForType.
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read-only view implemented by both Payload and PayloadBuilder, so read-only code can accept
     * either; each getter returns the default instance when its member is not held.
     */
    public interface PayloadOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
      AdRequest getAdRequest();

      OperativeEvent getOperativeEvent();

      boolean hasInitializationCompletedEventRequest();

      boolean hasAdDataRefreshRequest();

      DiagnosticEventRequest getDiagnosticEventRequest();

      PrivacyUpdateRequest getPrivacyUpdateRequest();

      InitializationRequest getInitializationRequest();

      boolean hasInitializationRequest();

      boolean hasGetTokenEventRequest();

      AdPlayerConfigRequest getAdPlayerConfigRequest();

      GetTokenEventRequest getGetTokenEventRequest();

      AdDataRefreshRequest getAdDataRefreshRequest();

      InitializationCompletedEventRequest getInitializationCompletedEventRequest();

      boolean hasDiagnosticEventRequest();

      boolean hasAdRequest();

      boolean hasAdPlayerConfigRequest();

      boolean hasOperativeEvent();

      Payload.PayloadCase getValueCase();

      boolean hasPrivacyUpdateRequest();
    }

    /**
     * Message of eight fields. Six of them (session token, client info, developer consent, int
     * value, current state, test data) record presence in bitField0_, while timestamps,
     * appStartTime and sdkStartTime record presence by a non-null reference.
     */
    public static final class SharedData extends
        com.google.protobuf.GeneratedMessageLite<
            SharedData, SharedData.SharedDataBuilder> implements
        SharedDataOrBuilder {
      private SharedData() {
        // The byte-string fields start as ByteString.EMPTY so their getters never return null,
        // even before anything is set.
        sessionToken_ = com.google.protobuf.ByteString.EMPTY;
        currentState_ = com.google.protobuf.ByteString.EMPTY;
      }
      /**
       * Presence bits: 0x1 session token, 0x2 client info, 0x4 developer consent, 0x8 int value,
       * 0x10 current state, 0x20 test data. Example: after setting the session token, client info
       * and int value, the field holds 0x1 | 0x2 | 0x8 = 0xB.
       */
      private int bitField0_;
      public static final int TIMESTAMPS_FIELD_NUMBER = 2;
      /**
       * Not tracked in bitField0_; null means absent, so hasTimestamps is a null test.
       */
      private Timestamps timestamps_;
      @Override
      public boolean hasTimestamps() {
        return timestamps_ != null;
      }
      @Override
      public Timestamps getTimestamps() {
        // Returns Timestamps.getDefaultInstance() when unset, never null.
        return timestamps_ == null ? Timestamps.getDefaultInstance() : timestamps_;
      }
      private void setTimestamps(Timestamps value) {
        // Rejects null through getClass before storing; bitField0_ is not changed for this field.
        value.getClass();
    timestamps_ = value;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeTimestamps(Timestamps value) {
        value.getClass();
    // Combines with the current Timestamps when one is present and not the default; otherwise
    // value is stored by reference.
    if (timestamps_ != null &&
            timestamps_ != Timestamps.getDefaultInstance()) {
          timestamps_ =
            Timestamps.newBuilder(timestamps_).mergeFrom(value).buildPartial();
        } else {
          timestamps_ = value;
        }
      }
      /**
       * Nulling the reference alone is enough to make hasTimestamps false, as no bit belongs to
       * this field.
       */
      private void clearTimestamps() {  timestamps_ = null;
      }

      public static final int SESSION_TOKEN_FIELD_NUMBER = 1;
      private com.google.protobuf.ByteString sessionToken_;
      @Override
      public boolean hasSessionToken() {
        // Bit 0x1. Presence is separate from the value: a token set to ByteString.EMPTY still
        // reports true here.
        return ((bitField0_ & 0x00000001) != 0);
      }
      @Override
      public com.google.protobuf.ByteString getSessionToken() {
        // Returns ByteString.EMPTY when never set, because the constructor initialised the field
        // that way.
        return sessionToken_;
      }
      private void setSessionToken(com.google.protobuf.ByteString value) {
        value.getClass();
    // The bit is set before the value is stored, but only once the null check has passed, so a
    // null argument leaves both unchanged.
    bitField0_ |= 0x00000001;
        sessionToken_ = value;
      }
      private void clearSessionToken() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores the default instance's token, which is ByteString.EMPTY, so the getter never
        // sees null after a clear.
        sessionToken_ = getDefaultInstance().getSessionToken();
      }

      public static final int CLIENT_INFO_FIELD_NUMBER = 3;
      private ClientInfo clientInfo_;
      @Override
      public boolean hasClientInfo() {
        // Presence comes from bit 0x2 rather than from the reference, unlike timestamps_.
        return ((bitField0_ & 0x00000002) != 0);
      }
      @Override
      public ClientInfo getClientInfo() {
        // Falls back to ClientInfo.getDefaultInstance() while the field is null.
        return clientInfo_ == null ? ClientInfo.getDefaultInstance() : clientInfo_;
      }
      private void setClientInfo(ClientInfo value) {
        value.getClass();
    clientInfo_ = value;
        // Bit 0x2 is set after storing; set and clear always change the bit and the reference
        // together.
        bitField0_ |= 0x00000002;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeClientInfo(ClientInfo value) {
        value.getClass();
    // Merges into a present, non-default ClientInfo; otherwise value is stored as given.
    if (clientInfo_ != null &&
            clientInfo_ != ClientInfo.getDefaultInstance()) {
          clientInfo_ =
            ClientInfo.newBuilder(clientInfo_).mergeFrom(value).buildPartial();
        } else {
          clientInfo_ = value;
        }
        // The bit is set whichever branch ran, so merging even the default ClientInfo into an
        // absent field makes hasClientInfo true.
        bitField0_ |= 0x00000002;
      }
      /**
       * Both the reference and bit 0x2 are reset, so has and get agree after the clear.
       */
      private void clearClientInfo() {  clientInfo_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
      }

      public static final int DEVELOPER_CONSENT_FIELD_NUMBER = 4;
      private DeveloperConsent developerConsent_;
      @Override
      public boolean hasDeveloperConsent() {
        // Bit 0x4 tracks presence for developerConsent_, field number 4.
        return ((bitField0_ & 0x00000004) != 0);
      }
      @Override
      public DeveloperConsent getDeveloperConsent() {
        // Returns DeveloperConsent.getDefaultInstance() while unset.
        return developerConsent_ == null ? DeveloperConsent.getDefaultInstance() : developerConsent_;
      }
      private void setDeveloperConsent(DeveloperConsent value) {
        value.getClass();
    developerConsent_ = value;
        // Sets bit 0x4 after a non-null value is stored.
        bitField0_ |= 0x00000004;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeDeveloperConsent(DeveloperConsent value) {
        value.getClass();
    // Same merge-or-replace rule as mergeClientInfo; bit 0x4 is set afterwards either way.
    if (developerConsent_ != null &&
            developerConsent_ != DeveloperConsent.getDefaultInstance()) {
          developerConsent_ =
            DeveloperConsent.newBuilder(developerConsent_).mergeFrom(value).buildPartial();
        } else {
          developerConsent_ = value;
        }
        bitField0_ |= 0x00000004;
      }
      /**
       * Nulls the reference and clears bit 0x4 together.
       */
      private void clearDeveloperConsent() {  developerConsent_ = null;
        bitField0_ = (bitField0_ & ~0x00000004);
      }

      public static final int INT_VALUE_FIELD_NUMBER = 5;
      /**
       * Field number 5; a primitive, so unset and zero hold the same value and only bit 0x8 tells
       * them apart.
       */
      private int intValue_;
      @Override
      public boolean hasIntValue() {
        // Example: after setIntValue(0) this returns true while getIntValue returns 0; on a fresh
        // instance both report false and 0.
        return ((bitField0_ & 0x00000008) != 0);
      }
      @Override
      public int getIntValue() {
        return intValue_;
      }
      /**
       * Takes any int, zero and negatives included; there is no null check, since the parameter is
       * a primitive.
       */
      private void setIntValue(int value) {
        bitField0_ |= 0x00000008;
        intValue_ = value;
      }
      private void clearIntValue() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Resets to 0 as well as clearing bit 0x8, so a cleared field reads like one never set.
        intValue_ = 0;
      }

      public static final int TEST_DATA_FIELD_NUMBER = 7;
      /**
       * Field number 7 uses bit 0x20; bit 0x10 belongs to currentState_, field number 6.
       */
      private ForceTarget testData_;
      @Override
      public boolean hasTestData() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      @Override
      public ForceTarget getTestData() {
        // Falls back to ForceTarget.getDefaultInstance() while null.
        return testData_ == null ? ForceTarget.getDefaultInstance() : testData_;
      }
      private void setTestData(ForceTarget value) {
        value.getClass();
    testData_ = value;
        // Sets bit 0x20 after storing a non-null value.
        bitField0_ |= 0x00000020;
      }
      @SuppressWarnings("ReferenceEquality")
      private void mergeTestData(ForceTarget value) {
        value.getClass();
    // Merges into a present, non-default ForceTarget, otherwise stores value; bit 0x20 is set in
    // both cases.
    if (testData_ != null &&
            testData_ != ForceTarget.getDefaultInstance()) {
          testData_ =
            ForceTarget.newBuilder(testData_).mergeFrom(value).buildPartial();
        } else {
          testData_ = value;
        }
        bitField0_ |= 0x00000020;
      }
      /**
       * Nulls the reference and clears bit 0x20.
       */
      private void clearTestData() {  testData_ = null;
        bitField0_ = (bitField0_ & ~0x00000020);
      }

      public static final int APP_START_TIME_FIELD_NUMBER = 8;
      /**
       * Uses the library's well-known Timestamp type; presence is a non-null reference, not a bit.
       */
      private com.google.protobuf.Timestamp appStartTime_;
      @Override
      public boolean hasAppStartTime() {
        return appStartTime_ != null;
      }
      @Override
      public com.google.protobuf.Timestamp getAppStartTime() {
        // Unset reads as Timestamp.getDefaultInstance(), whose seconds and nanos are 0.
        return appStartTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : appStartTime_;
      }
      private void setAppStartTime(com.google.protobuf.Timestamp value) {
        // Null check only; no bit is set, since hasAppStartTime tests the reference.
        value.getClass();
    appStartTime_ = value;
        }
      @SuppressWarnings("ReferenceEquality")
      private void mergeAppStartTime(com.google.protobuf.Timestamp value) {
        value.getClass();
    // Combines with a present, non-default Timestamp; Timestamp's fields are scalars, so seconds
    // or nanos that are non-zero in value overwrite the current ones.
    if (appStartTime_ != null &&
            appStartTime_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
          appStartTime_ =
            com.google.protobuf.Timestamp.newBuilder(appStartTime_).mergeFrom(value).buildPartial();
        } else {
          appStartTime_ = value;
        }
      }
      /**
       * Nulling the reference makes hasAppStartTime false.
       */
      private void clearAppStartTime() {  appStartTime_ = null;
      }

      public static final int SDK_START_TIME_FIELD_NUMBER = 9;
      /**
       * Same null-based presence as appStartTime_, for field number 9.
       */
      private com.google.protobuf.Timestamp sdkStartTime_;
      @Override
      public boolean hasSdkStartTime() {
        return sdkStartTime_ != null;
      }
      @Override
      public com.google.protobuf.Timestamp getSdkStartTime() {
        // Unset reads as the default Timestamp, never null.
        return sdkStartTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : sdkStartTime_;
      }
      private void setSdkStartTime(com.google.protobuf.Timestamp value) {
        value.getClass();
    // Stores the value without touching bitField0_.
    sdkStartTime_ = value;
        }
      @SuppressWarnings("ReferenceEquality")
      private void mergeSdkStartTime(com.google.protobuf.Timestamp value) {
        value.getClass();
    // Merge-or-replace on the same terms as mergeAppStartTime.
    if (sdkStartTime_ != null &&
            sdkStartTime_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
          sdkStartTime_ =
            com.google.protobuf.Timestamp.newBuilder(sdkStartTime_).mergeFrom(value).buildPartial();
        } else {
          sdkStartTime_ = value;
        }
      }
      /**
       * Clears by nulling, which is all hasSdkStartTime checks.
       */
      private void clearSdkStartTime() {  sdkStartTime_ = null;
      }

      public static final int CURRENT_STATE_FIELD_NUMBER = 6;
      /**
       * Byte-string field number 6 with presence in bit 0x10; starts as ByteString.EMPTY from the
       * constructor.
       */
      private com.google.protobuf.ByteString currentState_;
      @Override
      public boolean hasCurrentState() {
        // Example: a fresh SharedData returns false here and ByteString.EMPTY from
        // getCurrentState; after setCurrentState(ByteString.EMPTY) this returns true while the
        // bytes stay empty.
        return ((bitField0_ & 0x00000010) != 0);
      }
      @Override
      public com.google.protobuf.ByteString getCurrentState() {
        return currentState_;
      }
      private void setCurrentState(com.google.protobuf.ByteString value) {
        value.getClass();
    // Sets bit 0x10 before storing, and only once the null check has passed.
    bitField0_ |= 0x00000010;
        currentState_ = value;
      }
      private void clearCurrentState() {
        bitField0_ = (bitField0_ & ~0x00000010);
        // Restores the default instance's empty value and clears bit 0x10, so the getter never
        // returns null.
        currentState_ = getDefaultInstance().getCurrentState();
      }

      /**
       * Same delegation as Request.parseFrom, producing a SharedData; malformed input throws
       * instead of returning partial data.
       */
      public static SharedData parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static SharedData parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static SharedData parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static SharedData parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static SharedData parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static SharedData parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static SharedData parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static SharedData parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix and then that many bytes; returns null when the stream is
       * already at its end.
       */
      public static SharedData parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static SharedData parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static SharedData parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static SharedData parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Returns a SharedDataBuilder over a fresh instance in which no field is present and both
       * byte strings are empty.
       */
      public static SharedDataBuilder newBuilder() {
        return (SharedDataBuilder) DEFAULT_INSTANCE.createBuilder();
      }
      /**
       * Starts from prototype's present fields, merged in; prototype itself is not changed by
       * later builder calls.
       */
      public static SharedDataBuilder newBuilder(SharedData prototype) {
        return (SharedDataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Mutable front for SharedData: each mutator calls copyOnWrite, forwards to the private
       * method of the same name and returns this, so bit and reference updates happen only inside
       * those private methods.
       */
      public static final class SharedDataBuilder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
              SharedData, SharedDataBuilder> implements
          SharedDataOrBuilder {
        // Construct using gateway.v1.GatewayProto.Request.SharedData.newBuilder()
        private SharedDataBuilder() {
          super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasTimestamps() {
          return instance.hasTimestamps();
        }
        @Override
        public Timestamps getTimestamps() {
          return instance.getTimestamps();
        }
        /**
         * Stores value by reference after the copy; a null value throws and leaves timestamps
         * unchanged.
         */
        public SharedDataBuilder setTimestamps(Timestamps value) {
          copyOnWrite();
          instance.setTimestamps(value);
          return this;
          }
        /**
         * Builds the given Timestamps builder once, at this call, and keeps the result.
         */
        public SharedDataBuilder setTimestamps(
            Timestamps.Builder builderForValue) {
          copyOnWrite();
          instance.setTimestamps(builderForValue.build());
          return this;
        }
        public SharedDataBuilder mergeTimestamps(Timestamps value) {
          copyOnWrite();
          instance.mergeTimestamps(value);
          return this;
        }
        public SharedDataBuilder clearTimestamps() {  copyOnWrite();
          instance.clearTimestamps();
          return this;
        }

        @Override
        public boolean hasSessionToken() {
          return instance.hasSessionToken();
        }
        @Override
        public com.google.protobuf.ByteString getSessionToken() {
          return instance.getSessionToken();
        }
        /**
         * copyOnWrite runs before the private setter's null check, so a null value throws after
         * the copy and leaves the token as it was.
         */
        public SharedDataBuilder setSessionToken(com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setSessionToken(value);
          return this;
        }
        public SharedDataBuilder clearSessionToken() {  copyOnWrite();
          instance.clearSessionToken();
          return this;
        }

        @Override
        public boolean hasClientInfo() {
          return instance.hasClientInfo();
        }
        @Override
        public ClientInfo getClientInfo() {
          return instance.getClientInfo();
        }
        /**
         * Sets client info and its presence bit on the builder's instance.
         */
        public SharedDataBuilder setClientInfo(ClientInfo value) {
          copyOnWrite();
          instance.setClientInfo(value);
          return this;
          }
        /**
         * Snapshots the nested builder with build() at this call.
         */
        public SharedDataBuilder setClientInfo(
            ClientInfo.Builder builderForValue) {
          copyOnWrite();
          instance.setClientInfo(builderForValue.build());
          return this;
        }
        public SharedDataBuilder mergeClientInfo(ClientInfo value) {
          copyOnWrite();
          instance.mergeClientInfo(value);
          return this;
        }
        public SharedDataBuilder clearClientInfo() {  copyOnWrite();
          instance.clearClientInfo();
          return this;
        }

        @Override
        public boolean hasDeveloperConsent() {
          return instance.hasDeveloperConsent();
        }
        @Override
        public DeveloperConsent getDeveloperConsent() {
          return instance.getDeveloperConsent();
        }
        /**
         * Sets developer consent and bit 0x4 on the builder's instance.
         */
        public SharedDataBuilder setDeveloperConsent(DeveloperConsent value) {
          copyOnWrite();
          instance.setDeveloperConsent(value);
          return this;
          }
        public SharedDataBuilder setDeveloperConsent(
            DeveloperConsent.Builder builderForValue) {
          copyOnWrite();
          instance.setDeveloperConsent(builderForValue.build());
          return this;
        }
        public SharedDataBuilder mergeDeveloperConsent(DeveloperConsent value) {
          copyOnWrite();
          instance.mergeDeveloperConsent(value);
          return this;
        }
        public SharedDataBuilder clearDeveloperConsent() {  copyOnWrite();
          instance.clearDeveloperConsent();
          return this;
        }

        @Override
        public boolean hasIntValue() {
          return instance.hasIntValue();
        }
        @Override
        public int getIntValue() {
          return instance.getIntValue();
        }
        /**
         * Any int is accepted, including 0, which still marks the field present.
         */
        public SharedDataBuilder setIntValue(int value) {
          copyOnWrite();
          instance.setIntValue(value);
          return this;
        }
        /**
         * Clears the value to 0 and drops its presence bit.
         */
        public SharedDataBuilder clearIntValue() {  copyOnWrite();
          instance.clearIntValue();
          return this;
        }

        @Override
        public boolean hasTestData() {
          return instance.hasTestData();
        }
        @Override
        public ForceTarget getTestData() {
          return instance.getTestData();
        }
        /**
         * Sets test data and bit 0x20 on the builder's instance.
         */
        public SharedDataBuilder setTestData(ForceTarget value) {
          copyOnWrite();
          instance.setTestData(value);
          return this;
          }
        public SharedDataBuilder setTestData(
            ForceTarget.Builder builderForValue) {
          copyOnWrite();
          instance.setTestData(builderForValue.build());
          return this;
        }
        public SharedDataBuilder mergeTestData(ForceTarget value) {
          copyOnWrite();
          instance.mergeTestData(value);
          return this;
        }
        public SharedDataBuilder clearTestData() {  copyOnWrite();
          instance.clearTestData();
          return this;
        }

        @Override
        public boolean hasAppStartTime() {
          return instance.hasAppStartTime();
        }
        @Override
        public com.google.protobuf.Timestamp getAppStartTime() {
          return instance.getAppStartTime();
        }
        /**
         * Stores the given Timestamp by reference after the null check in the private setter.
         */
        public SharedDataBuilder setAppStartTime(com.google.protobuf.Timestamp value) {
          copyOnWrite();
          instance.setAppStartTime(value);
          return this;
          }
        /**
         * Builds the Timestamp builder at this call, so later changes to it are not seen.
         */
        public SharedDataBuilder setAppStartTime(
            com.google.protobuf.Timestamp.Builder builderForValue) {
          copyOnWrite();
          instance.setAppStartTime(builderForValue.build());
          return this;
        }
        public SharedDataBuilder mergeAppStartTime(com.google.protobuf.Timestamp value) {
          copyOnWrite();
          instance.mergeAppStartTime(value);
          return this;
        }
        public SharedDataBuilder clearAppStartTime() {  copyOnWrite();
          instance.clearAppStartTime();
          return this;
        }

        @Override
        public boolean hasSdkStartTime() {
          return instance.hasSdkStartTime();
        }
        @Override
        public com.google.protobuf.Timestamp getSdkStartTime() {
          return instance.getSdkStartTime();
        }
        /**
         * Same as setAppStartTime, for field number 9.
         */
        public SharedDataBuilder setSdkStartTime(com.google.protobuf.Timestamp value) {
          copyOnWrite();
          instance.setSdkStartTime(value);
          return this;
          }
        public SharedDataBuilder setSdkStartTime(
            com.google.protobuf.Timestamp.Builder builderForValue) {
          copyOnWrite();
          instance.setSdkStartTime(builderForValue.build());
          return this;
        }
        public SharedDataBuilder mergeSdkStartTime(com.google.protobuf.Timestamp value) {
          copyOnWrite();
          instance.mergeSdkStartTime(value);
          return this;
        }
        public SharedDataBuilder clearSdkStartTime() {  copyOnWrite();
          instance.clearSdkStartTime();
          return this;
        }

        @Override
        public boolean hasCurrentState() {
          return instance.hasCurrentState();
        }
        @Override
        public com.google.protobuf.ByteString getCurrentState() {
          return instance.getCurrentState();
        }
        /**
         * Marks field 6 present even when value is empty; clearCurrentState below is the way to
         * make it absent again.
         */
        public SharedDataBuilder setCurrentState(com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setCurrentState(value);
          return this;
        }
        public SharedDataBuilder clearCurrentState() {  copyOnWrite();
          instance.clearCurrentState();
          return this;
        }
      }
      /**
       * Same dispatch hook as Request's, answering for SharedData.
       */
      @Override
      @SuppressWarnings("unchecked")
      protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new SharedData();
          }
          case NEW_BUILDER: {
            return new SharedDataBuilder();
          }
          case BUILD_MESSAGE_INFO: {
              // The names are fields of this class that the library reads and writes directly,
              // bitField0_ included; renaming any of these fields requires updating its string
              // here.
              Object[] objects = new Object[] {
                "bitField0_",
                "sessionToken_",
                "timestamps_",
                "",
                "developerConsent_",
                "",
                "currentState_",
                "testData_",
                "appStartTime_",
                "sdkStartTime_",
              };
              String info = "";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Same double-checked lazy creation, locking on SharedData.class.
            com.google.protobuf.Parser<SharedData> parser = PARSER;
            if (parser == null) {
              synchronized (SharedData.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<SharedData>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // SharedData has no required fields, so it always reports itself initialized.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
        }
        throw new UnsupportedOperationException();
      }

      /**
       * Shared empty SharedData with no presence bits set; it supplies the empty values restored
       * by clearSessionToken and clearCurrentState.
       */
      private static final SharedData DEFAULT_INSTANCE;
      static {
        SharedData defaultInstance = new SharedData();
        DEFAULT_INSTANCE = defaultInstance;
        // Registered so the library can look up the default SharedData by class when it parses
        // Request's sharedData field.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          SharedData.class, defaultInstance);
      }

      public static SharedData getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<SharedData> PARSER;

      public static com.google.protobuf.Parser<SharedData> parser() {
        // Goes through getParserForType to the GET_PARSER case above.
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read-only view implemented by both SharedData and SharedDataBuilder; getters for message
     * fields return default instances and byte-string getters return empty values when the field
     * is absent.
     */
    public interface SharedDataOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
      boolean hasTimestamps();

      boolean hasCurrentState();

      boolean hasIntValue();

      ForceTarget getTestData();

      boolean hasSdkStartTime();

      ClientInfo getClientInfo();

      boolean hasSessionToken();

      boolean hasAppStartTime();

      DeveloperConsent getDeveloperConsent();

      com.google.protobuf.ByteString getSessionToken();

      com.google.protobuf.ByteString getCurrentState();

      com.google.protobuf.Timestamp getAppStartTime();

      boolean hasClientInfo();

      com.google.protobuf.Timestamp getSdkStartTime();

      boolean hasTestData();

      boolean hasDeveloperConsent();

      Timestamps getTimestamps();

      int getIntValue();
    }
  }
  /**
   * Read-only view implemented by both Request and RequestBuilder, so code that only reads can
   * take either; the getters never return null, falling back to default instances.
   */
  public interface RequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    Request.SharedData getSharedData();

    boolean hasSharedData();

    Request.Payload getPayload();

    boolean hasPayload();
  }
}
