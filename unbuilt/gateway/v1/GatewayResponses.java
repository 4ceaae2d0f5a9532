/*
 * Defines the protobuf lite message Response, which carries up to three parts: a Payload, a
 * MutableData and an Error. It also defines Payload, which holds at most one of five response
 * kinds at a time. Each message keeps its state in private fields that only its own private set,
 * merge and clear methods change. The matching builder calls copyOnWrite and then forwards to
 * those private methods, so callers change data through ResponseBuilder or PayloadBuilder and read
 * it through the OrBuilder interfaces. Mutable data and error presence is tracked by bits in
 * bitField0_, payload presence by a non-null reference, and the Payload's active kind by
 * valueCase_ stored beside value_.
 */
package gateway.v1;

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

/**
 * Acts only as a namespace for the nested message types and the interface below; it has no
 * instance state of its own.
 */
public final class GatewayResponses {
    /**
     * Private so that no instance of the holder can be created.
     */
    private GatewayResponses() {
    }

    /**
     * The body is empty, so calling it leaves the given registry exactly as it was.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Callers cannot change a Response through its public methods. The fields below change through
     * the private methods that ResponseBuilder reaches after copyOnWrite, or through the runtime
     * while parsing.
     */
    public static final class Response extends GeneratedMessageLite<Response, Response.ResponseBuilder> implements ResponseOrBuilder {
        /**
         * These are wire field numbers: payload is 1, mutable data is 2 and error is 3. Changing
         * any of them breaks decoding of bytes that were encoded with the old numbers.
         */
        public static final int ERROR_FIELD_NUMBER = 3;
        /**
         * Shared empty Response assigned in the static block. Builders and every parse method
         * start from it, and other messages' getters return it in place of null.
         */
        private static final Response DEFAULT_INSTANCE;
        public static final int MUTABLE_DATA_FIELD_NUMBER = 2;
        public static final int PAYLOAD_FIELD_NUMBER = 1;
        /**
         * Built lazily in dynamicMethod under the class lock. It is volatile so that a thread
         * which reads it as non-null also sees the fully constructed parser.
         */
        private static volatile Parser<Response> PARSER;
        /**
         * Presence bits: value 1 marks mutable data as set and value 2 marks error as set. For
         * example, 3 means both are set. Payload has no bit; it counts as present when payload_ is
         * non-null.
         */
        private int bitField0_;
        /**
         * Null until set or merged; getPayload substitutes the shared empty Payload while it is
         * null.
         */
        private Payload payload_;
        /**
         * Null until set or merged; its presence is read from bit value 1, not from this
         * reference.
         */
        private MutableDataOuterClass.MutableData mutableData_;
        /**
         * Null until set or merged; its presence is read from bit value 2, not from this
         * reference.
         */
        private ErrorOuterClass.Error error_;

        /**
         * Holds one response chosen from five kinds. The kind is identified by valueCase_ and its
         * object is stored in value_. Setting or merging a different kind replaces the one held
         * before.
         */
        public static final class Payload extends GeneratedMessageLite<Payload, Payload.PayloadBuilder> implements PayloadOrBuilder {
            /**
             * Field numbers 1 to 5 of the five kinds. The same numbers are stored in valueCase_
             * and returned by ValueCase.getNumber.
             */
            public static final int AD_DATA_REFRESH_RESPONSE_FIELD_NUMBER = 4;
            public static final int AD_PLAYER_CONFIG_RESPONSE_FIELD_NUMBER = 3;
            public static final int AD_RESPONSE_FIELD_NUMBER = 2;
            public static final int INITIALIZATION_RESPONSE_FIELD_NUMBER = 1;
            public static final int PRIVACY_UPDATE_RESPONSE_FIELD_NUMBER = 5;
            /**
             * Shared empty Payload with valueCase_ 0 and value_ null. Response.getPayload returns
             * it when no payload is stored.
             */
            private static final Payload DEFAULT_INSTANCE;
            /**
             * Created lazily under the class lock, like Response's parser.
             */
            private static volatile Parser<Payload> PARSER;
            // Field number of the response held in value_, 0 when none is set.
            private int valueCase_;

            /**
             * Object of whichever kind valueCase_ names. Each getter casts it only after checking
             * the case number, so the type read always matches the kind that was stored. It is
             * null whenever valueCase_ is 0.
             */
            private Object value_;

            /**
             * Gives a name to each number that valueCase_ can hold. Each constant's number equals
             * the field number of the kind it names.
             */
            public enum ValueCase {
                INITIALIZATION_RESPONSE(1),
                AD_RESPONSE(2),
                AD_PLAYER_CONFIG_RESPONSE(3),
                AD_DATA_REFRESH_RESPONSE(4),
                PRIVACY_UPDATE_RESPONSE(5),
                /**
                 * Matches valueCase_ 0, which is the state of a new Payload and the state after
                 * any clear.
                 */
                VALUE_NOT_SET(0);
                private final int value;

                private ValueCase(int i) {
                    value = i;
                }

                /**
                 * Kept only as an alias; it returns exactly what fromNumber returns for the same
                 * number.
                 */
                @Deprecated
                public static ValueCase forNumber(int i) {
                    return fromNumber(i);
                }

                /**
                 * Maps 0 to 5 onto their constants. Any other number, such as 6 or -1, gives null,
                 * so callers that switch on the result must be ready for null.
                 */
                public static ValueCase fromNumber(int i) {
                    if (i == 0) {
                        return VALUE_NOT_SET;
                    }
                    if (i == 1) {
                        return INITIALIZATION_RESPONSE;
                    }
                    if (i == 2) {
                        return AD_RESPONSE;
                    }
                    if (i == 3) {
                        return AD_PLAYER_CONFIG_RESPONSE;
                    }
                    if (i == 4) {
                        return AD_DATA_REFRESH_RESPONSE;
                    }
                    // Every number from 0 to 4 has already returned above, so at this point only 5
                    // yields a constant and any other value falls through to null.
                    if (i != 5) {
                        return null;
                    }
                    return PRIVACY_UPDATE_RESPONSE;
                }

                /**
                 * Returns the number given in the constructor, such as 3 for
                 * AD_PLAYER_CONFIG_RESPONSE.
                 */
                public int getNumber() {
                    return value;
                }
            }

            /**
             * Each mutator calls copyOnWrite first, so the builder's instance is swapped for a
             * private copy before it changes. A Payload already returned by build therefore stays
             * as it was. Every reader delegates straight to the current instance.
             */
            public static final class PayloadBuilder extends GeneratedMessageLite.Builder<Payload, PayloadBuilder> implements PayloadOrBuilder {
                /**
                 * Has an effect only while the initialization kind is active; if any other kind is
                 * held, it is left as it is.
                 */
                public PayloadBuilder clearInitializationResponse() {
                    copyOnWrite();
                    ((Payload) instance).clearInitializationResponse();
                    return this;
                }

                public PayloadBuilder clearPrivacyUpdateResponse() {
                    copyOnWrite();
                    ((Payload) instance).clearPrivacyUpdateResponse();
                    return this;
                }

                /**
                 * Drops whichever kind is held. The per-kind clears, by contrast, act only when
                 * their own kind is active.
                 */
                public PayloadBuilder clearValue() {
                    copyOnWrite();
                    ((Payload) instance).clearValue();
                    return this;
                }

                /**
                 * Reads through to the instance, so it reflects every change made so far on this
                 * builder.
                 */
                @Override
                public boolean hasAdDataRefreshResponse() {
                    return instance.hasAdDataRefreshResponse();
                }

                @Override
                public boolean hasAdPlayerConfigResponse() {
                    return instance.hasAdPlayerConfigResponse();
                }

                @Override
                public boolean hasAdResponse() {
                    return instance.hasAdResponse();
                }

                @Override
                public boolean hasInitializationResponse() {
                    return instance.hasInitializationResponse();
                }

                @Override
                public boolean hasPrivacyUpdateResponse() {
                    return instance.hasPrivacyUpdateResponse();
                }

                /**
                 * Merges into the held refresh response only when that kind is already active.
                 * Otherwise the argument replaces whatever kind was held.
                 */
                public PayloadBuilder mergeAdDataRefreshResponse(gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse adDataRefreshResponse) {
                    copyOnWrite();
                    ((Payload) instance).mergeAdDataRefreshResponse(adDataRefreshResponse);
                    return this;
                }

                /**
                 * The parameter is GatewayProto2.AdResponse, a different type from the
                 * AdResponseOuterClass.AdResponse taken by mergeAdResponse. The two are stored as
                 * kinds 3 and 2.
                 */
                public PayloadBuilder mergeAdPlayerConfigResponse(GatewayProto2.AdResponse adResponse) {
                    copyOnWrite();
                    ((Payload) instance).mergeAdPlayerConfigResponse(adResponse);
                    return this;
                }

                public PayloadBuilder mergeAdResponse(AdResponseOuterClass.AdResponse adResponse) {
                    copyOnWrite();
                    ((Payload) instance).mergeAdResponse(adResponse);
                    return this;
                }

                public PayloadBuilder mergeInitializationResponse(InitializationResponseOuterClass.InitializationResponse initializationResponse) {
                    copyOnWrite();
                    ((Payload) instance).mergeInitializationResponse(initializationResponse);
                    return this;
                }

                public PayloadBuilder mergePrivacyUpdateResponse(PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse privacyUpdateResponse) {
                    copyOnWrite();
                    ((Payload) instance).mergePrivacyUpdateResponse(privacyUpdateResponse);
                    return this;
                }

                /**
                 * Calls build on the given builder at this point, so later changes to that builder
                 * do not reach this payload.
                 */
                public PayloadBuilder setAdDataRefreshResponse(gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse.Builder builder) {
                    copyOnWrite();
                    ((Payload) instance).setAdDataRefreshResponse(builder.build());
                    return this;
                }

                /**
                 * Builds the GatewayProto2 builder immediately and stores the result as kind 3.
                 */
                public PayloadBuilder setAdPlayerConfigResponse(GatewayProto2.AdResponse.Builder builder) {
                    copyOnWrite();
                    ((Payload) instance).setAdPlayerConfigResponse(builder.build());
                    return this;
                }

                public PayloadBuilder setAdResponse(AdResponseOuterClass.AdResponse.Builder builder) {
                    copyOnWrite();
                    ((Payload) instance).setAdResponse(builder.build());
                    return this;
                }

                public PayloadBuilder setInitializationResponse(InitializationResponseOuterClass.InitializationResponse.Builder builder) {
                    copyOnWrite();
                    ((Payload) instance).setInitializationResponse(builder.build());
                    return this;
                }

                public PayloadBuilder setPrivacyUpdateResponse(PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse.Builder builder) {
                    copyOnWrite();
                    ((Payload) instance).setPrivacyUpdateResponse(builder.build());
                    return this;
                }

                /**
                 * Starts from the shared empty Payload. copyOnWrite copies it before the first
                 * change, so that change does not touch the default instance.
                 */
                private PayloadBuilder() {
                    super(Payload.DEFAULT_INSTANCE);
                }

                /**
                 * Leaves the payload untouched if kind 4 is not the active kind.
                 */
                public PayloadBuilder clearAdDataRefreshResponse() {
                    copyOnWrite();
                    ((Payload) instance).clearAdDataRefreshResponse();
                    return this;
                }

                public PayloadBuilder clearAdPlayerConfigResponse() {
                    copyOnWrite();
                    ((Payload) instance).clearAdPlayerConfigResponse();
                    return this;
                }

                public PayloadBuilder clearAdResponse() {
                    copyOnWrite();
                    ((Payload) instance).clearAdResponse();
                    return this;
                }

                /**
                 * Returns the shared empty privacy response when another kind, or no kind, is
                 * active.
                 */
                @Override
                public PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse getPrivacyUpdateResponse() {
                    return instance.getPrivacyUpdateResponse();
                }

                /**
                 * Replaces any active kind. For example, calling this while an ad response is held
                 * changes valueCase_ from 2 to 4 and drops the ad response.
                 */
                public PayloadBuilder setAdDataRefreshResponse(gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse adDataRefreshResponse) {
                    copyOnWrite();
                    ((Payload) instance).setAdDataRefreshResponse(adDataRefreshResponse);
                    return this;
                }

                /**
                 * Stores the message as kind 3 and drops any other kind that was held.
                 */
                public PayloadBuilder setAdPlayerConfigResponse(GatewayProto2.AdResponse adResponse) {
                    copyOnWrite();
                    ((Payload) instance).setAdPlayerConfigResponse(adResponse);
                    return this;
                }

                public PayloadBuilder setAdResponse(AdResponseOuterClass.AdResponse adResponse) {
                    copyOnWrite();
                    ((Payload) instance).setAdResponse(adResponse);
                    return this;
                }

                public PayloadBuilder setInitializationResponse(InitializationResponseOuterClass.InitializationResponse initializationResponse) {
                    copyOnWrite();
                    ((Payload) instance).setInitializationResponse(initializationResponse);
                    return this;
                }

                public PayloadBuilder setPrivacyUpdateResponse(PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse privacyUpdateResponse) {
                    copyOnWrite();
                    ((Payload) instance).setPrivacyUpdateResponse(privacyUpdateResponse);
                    return this;
                }

                @Override
                public GatewayProto2.AdResponse getAdPlayerConfigResponse() {
                    return instance.getAdPlayerConfigResponse();
                }

                /**
                 * Can be read at any point during building to find out which kind the next build
                 * would carry.
                 */
                @Override
                public ValueCase getValueCase() {
                    return instance.getValueCase();
                }

                @Override
                public gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse getAdDataRefreshResponse() {
                    return instance.getAdDataRefreshResponse();
                }

                @Override
                public AdResponseOuterClass.AdResponse getAdResponse() {
                    return instance.getAdResponse();
                }

                @Override
                public InitializationResponseOuterClass.InitializationResponse getInitializationResponse() {
                    return instance.getInitializationResponse();
                }
            }

            static {
                // Assigned during class initialization, so DEFAULT_INSTANCE is non-null before
                // newBuilder, parser or any getter can use it. Registering it lets the runtime
                // look up the default instance by class.
                Payload payload = new Payload();
                DEFAULT_INSTANCE = payload;
                GeneratedMessageLite.registerDefaultInstance(Payload.class, payload);
            }

            private Payload() {
            }

            /**
             * Acts only while kind 4 is active. For example, with valueCase_ 2 this call changes
             * nothing and the ad response stays.
             */
            private void clearAdDataRefreshResponse() {
                if (this.valueCase_ == 4) {
                    this.valueCase_ = 0;
                    this.value_ = null;
                }
            }

            /**
             * Same guard as above, but for kind 3.
             */
            private void clearAdPlayerConfigResponse() {
                if (this.valueCase_ == 3) {
                    this.valueCase_ = 0;
                    this.value_ = null;
                }
            }

            /**
             * Same guard as above, but for kind 2.
             */
            private void clearAdResponse() {
                if (this.valueCase_ == 2) {
                    this.valueCase_ = 0;
                    this.value_ = null;
                }
            }

            /**
             * Same guard as above, but for kind 1.
             */
            private void clearInitializationResponse() {
                if (this.valueCase_ == 1) {
                    this.valueCase_ = 0;
                    this.value_ = null;
                }
            }

            /**
             * Same guard as above, but for kind 5.
             */
            private void clearPrivacyUpdateResponse() {
                if (this.valueCase_ == 5) {
                    this.valueCase_ = 0;
                    this.value_ = null;
                }
            }

            /**
             * Resets both fields together, so valueCase_ and value_ never disagree after a clear.
             */
            private void clearValue() {
                this.valueCase_ = 0;
                this.value_ = null;
            }

            public static Payload getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * getClass is called only for its side effect: a null argument throws
             * NullPointerException before any field changes.
             */
            private void mergeAdDataRefreshResponse(gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse adDataRefreshResponse) {
                adDataRefreshResponse.getClass();
                // Replaces outright when another kind is active, or when the held value is the
                // shared empty instance, since there is nothing to merge into. Otherwise it copies
                // the held value into a builder, lays the argument's set fields over it, and keeps
                // the buildPartial result without an initialization check.
                if (this.valueCase_ != 4 || this.value_ == gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse.getDefaultInstance()) {
                    this.value_ = adDataRefreshResponse;
                } else {
                    this.value_ = ((gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse.Builder) gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse.newBuilder((gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse) this.value_).mergeFrom(adDataRefreshResponse)).buildPartial();
                }
                // Set after value_ so that both fields describe the same kind. When the guard
                // chose replacement, this also switches away from the kind held before, for
                // example from 1 to 4.
                this.valueCase_ = 4;
            }

            /**
             * Same replace-or-merge rule as the refresh case, applied to kind 3 and
             * GatewayProto2.AdResponse.
             */
            private void mergeAdPlayerConfigResponse(GatewayProto2.AdResponse adResponse) {
                adResponse.getClass();
                if (this.valueCase_ != 3 || this.value_ == GatewayProto2.AdResponse.getDefaultInstance()) {
                    this.value_ = adResponse;
                } else {
                    this.value_ = ((GatewayProto2.AdResponse.Builder) GatewayProto2.AdResponse.newBuilder((GatewayProto2.AdResponse) this.value_).mergeFrom(adResponse)).buildPartial();
                }
                this.valueCase_ = 3;
            }

            /**
             * Same replace-or-merge rule, applied to kind 2.
             */
            private void mergeAdResponse(AdResponseOuterClass.AdResponse adResponse) {
                adResponse.getClass();
                if (this.valueCase_ != 2 || this.value_ == AdResponseOuterClass.AdResponse.getDefaultInstance()) {
                    this.value_ = adResponse;
                } else {
                    this.value_ = ((AdResponseOuterClass.AdResponse.Builder) AdResponseOuterClass.AdResponse.newBuilder((AdResponseOuterClass.AdResponse) this.value_).mergeFrom(adResponse)).buildPartial();
                }
                this.valueCase_ = 2;
            }

            /**
             * Same replace-or-merge rule, applied to kind 1.
             */
            private void mergeInitializationResponse(InitializationResponseOuterClass.InitializationResponse initializationResponse) {
                initializationResponse.getClass();
                if (this.valueCase_ != 1 || this.value_ == InitializationResponseOuterClass.InitializationResponse.getDefaultInstance()) {
                    this.value_ = initializationResponse;
                } else {
                    this.value_ = ((InitializationResponseOuterClass.InitializationResponse.Builder) InitializationResponseOuterClass.InitializationResponse.newBuilder((InitializationResponseOuterClass.InitializationResponse) this.value_).mergeFrom(initializationResponse)).buildPartial();
                }
                this.valueCase_ = 1;
            }

            /**
             * Same replace-or-merge rule, applied to kind 5.
             */
            private void mergePrivacyUpdateResponse(PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse privacyUpdateResponse) {
                privacyUpdateResponse.getClass();
                if (this.valueCase_ != 5 || this.value_ == PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse.getDefaultInstance()) {
                    this.value_ = privacyUpdateResponse;
                } else {
                    this.value_ = ((PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse.Builder) PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse.newBuilder((PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse) this.value_).mergeFrom(privacyUpdateResponse)).buildPartial();
                }
                this.valueCase_ = 5;
            }

            /**
             * Overwrites without merging, whatever kind was active before; null is rejected by the
             * getClass call.
             */
            private void setAdDataRefreshResponse(gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse adDataRefreshResponse) {
                adDataRefreshResponse.getClass();
                this.value_ = adDataRefreshResponse;
                this.valueCase_ = 4;
            }

            private void setAdPlayerConfigResponse(GatewayProto2.AdResponse adResponse) {
                adResponse.getClass();
                this.value_ = adResponse;
                this.valueCase_ = 3;
            }

            private void setAdResponse(AdResponseOuterClass.AdResponse adResponse) {
                adResponse.getClass();
                this.value_ = adResponse;
                this.valueCase_ = 2;
            }

            private void setInitializationResponse(InitializationResponseOuterClass.InitializationResponse initializationResponse) {
                initializationResponse.getClass();
                this.value_ = initializationResponse;
                this.valueCase_ = 1;
            }

            private void setPrivacyUpdateResponse(PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse privacyUpdateResponse) {
                privacyUpdateResponse.getClass();
                this.value_ = privacyUpdateResponse;
                this.valueCase_ = 5;
            }

            /**
             * Returns a builder over an empty payload whose valueCase_ is 0.
             */
            public static PayloadBuilder newBuilder() {
                return (PayloadBuilder) DEFAULT_INSTANCE.createBuilder();
            }

            /**
             * Seeds the builder with the given payload's contents. Changes made through the
             * builder apply to its own instance, not to the argument.
             */
            public static PayloadBuilder newBuilder(Payload payload) {
                return (PayloadBuilder) DEFAULT_INSTANCE.createBuilder(payload);
            }

            public static Payload parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageLite.Ga(DEFAULT_INSTANCE, inputStream);
            }

            public static Payload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.Ha(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            /**
             * Each parse overload passes DEFAULT_INSTANCE so the runtime knows which message type
             * to decode. This ByteString form, and the byte array and ByteBuffer forms, declare
             * only InvalidProtocolBufferException.
             */
            public static Payload parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Payload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * The CodedInputStream forms declare IOException, because reading from the stream
             * itself can fail.
             */
            public static Payload parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Payload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Payload parseDelimitedFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageLite.Ma(DEFAULT_INSTANCE, inputStream);
            }

            public static Payload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.Na(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static Payload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            public static Payload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
            }

            public static Payload parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
            }

            public static Payload parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
            }

            /**
             * Returns the parser that dynamicMethod's GET_PARSER case creates once and then
             * reuses.
             */
            public static Parser<Payload> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            /**
             * Presence of a kind depends only on valueCase_, so a kind that holds an empty message
             * still reports true.
             */
            @Override
            public boolean hasAdDataRefreshResponse() {
                return this.valueCase_ == 4;
            }

            @Override
            public boolean hasAdPlayerConfigResponse() {
                return this.valueCase_ == 3;
            }

            @Override
            public boolean hasAdResponse() {
                return this.valueCase_ == 2;
            }

            @Override
            public boolean hasInitializationResponse() {
                return this.valueCase_ == 1;
            }

            @Override
            public boolean hasPrivacyUpdateResponse() {
                return this.valueCase_ == 5;
            }

            /**
             * Returns the type's shared empty instance, not null, when another kind or no kind is
             * active. Callers must use hasAdDataRefreshResponse to tell unset apart from empty.
             */
            @Override
            public gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse getAdDataRefreshResponse() {
                if (this.valueCase_ == 4) {
                    return (gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse) this.value_;
                }
                return gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse.getDefaultInstance();
            }

            /**
             * Casts value_ only when kind 3 is active; the set and merge methods store only a
             * GatewayProto2.AdResponse under that number.
             */
            @Override
            public GatewayProto2.AdResponse getAdPlayerConfigResponse() {
                if (this.valueCase_ == 3) {
                    return (GatewayProto2.AdResponse) this.value_;
                }
                return GatewayProto2.AdResponse.getDefaultInstance();
            }

            @Override
            public AdResponseOuterClass.AdResponse getAdResponse() {
                if (this.valueCase_ == 2) {
                    return (AdResponseOuterClass.AdResponse) this.value_;
                }
                return AdResponseOuterClass.AdResponse.getDefaultInstance();
            }

            @Override
            public InitializationResponseOuterClass.InitializationResponse getInitializationResponse() {
                if (this.valueCase_ == 1) {
                    return (InitializationResponseOuterClass.InitializationResponse) this.value_;
                }
                return InitializationResponseOuterClass.InitializationResponse.getDefaultInstance();
            }

            @Override
            public PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse getPrivacyUpdateResponse() {
                if (this.valueCase_ == 5) {
                    return (PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse) this.value_;
                }
                return PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse.getDefaultInstance();
            }

            /**
             * Converts the stored number through fromNumber. The set, merge and clear methods here
             * only ever store numbers 0 to 5, and each of those maps to a constant.
             */
            @Override
            public ValueCase getValueCase() {
                return ValueCase.fromNumber(this.valueCase_);
            }

            /**
             * Single entry point the runtime calls for per-type operations. Each case answers one
             * request, and any request not listed throws UnsupportedOperationException.
             */
            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Payload();
                    case NEW_BUILDER:
                        return new PayloadBuilder();
                    case BUILD_MESSAGE_INFO:
                        // The array names the value and case fields, followed by the five message
                        // classes in the same order as ValueCase numbers 1 to 5.
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                                "value_", "valueCase_", InitializationResponseOuterClass.InitializationResponse.class, AdResponseOuterClass.AdResponse.class, GatewayProto2.AdResponse.class, gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse.class, PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse.class});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        // Double-checked locking: the volatile field is read once, and only if it
                        // is null does the code take the class lock and check again. Concurrent
                        // first callers therefore end up sharing one parser, and later callers
                        // skip the lock.
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (Payload.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        // Always answers 1, so the runtime treats every instance as initialized;
                        // the matching SET request below is accepted and ignored.
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * Read-only view implemented by both Payload and PayloadBuilder, so code that only reads
         * can accept either one.
         */
        public interface PayloadOrBuilder extends MessageLiteOrBuilder {
            boolean hasAdDataRefreshResponse();

            boolean hasAdPlayerConfigResponse();

            boolean hasAdResponse();

            boolean hasInitializationResponse();

            boolean hasPrivacyUpdateResponse();

            PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse getPrivacyUpdateResponse();

            gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse getAdDataRefreshResponse();

            GatewayProto2.AdResponse getAdPlayerConfigResponse();

            AdResponseOuterClass.AdResponse getAdResponse();

            InitializationResponseOuterClass.InitializationResponse getInitializationResponse();

            Payload.ValueCase getValueCase();
        }

        /**
         * Mirrors PayloadBuilder: mutators call copyOnWrite and then forward to Response's private
         * methods, while readers delegate to the current instance.
         */
        public static final class ResponseBuilder extends GeneratedMessageLite.Builder<Response, ResponseBuilder> implements ResponseOrBuilder {
            public ResponseBuilder clearError() {
                copyOnWrite();
                ((Response) instance).clearError();
                return this;
            }

            public ResponseBuilder clearMutableData() {
                copyOnWrite();
                ((Response) instance).clearMutableData();
                return this;
            }

            /**
             * Makes hasPayload false. Unlike clearing error or mutable data, no presence bit
             * changes.
             */
            public ResponseBuilder clearPayload() {
                copyOnWrite();
                ((Response) instance).clearPayload();
                return this;
            }

            @Override
            public boolean hasMutableData() {
                return instance.hasMutableData();
            }

            @Override
            public boolean hasPayload() {
                return instance.hasPayload();
            }

            public ResponseBuilder mergeError(ErrorOuterClass.Error error) {
                copyOnWrite();
                ((Response) instance).mergeError(error);
                return this;
            }

            public ResponseBuilder mergeMutableData(MutableDataOuterClass.MutableData mutableData) {
                copyOnWrite();
                ((Response) instance).mergeMutableData(mutableData);
                return this;
            }

            /**
             * Combines the given payload with the held one, following Response.mergePayload's
             * rule.
             */
            public ResponseBuilder mergePayload(Payload payload) {
                copyOnWrite();
                ((Response) instance).mergePayload(payload);
                return this;
            }

            public ResponseBuilder setError(ErrorOuterClass.Error error) {
                copyOnWrite();
                ((Response) instance).setError(error);
                return this;
            }

            public ResponseBuilder setMutableData(MutableDataOuterClass.MutableData mutableData) {
                copyOnWrite();
                ((Response) instance).setMutableData(mutableData);
                return this;
            }

            /**
             * Stores the payload as given, replacing any payload held before.
             */
            public ResponseBuilder setPayload(Payload payload) {
                copyOnWrite();
                ((Response) instance).setPayload(payload);
                return this;
            }

            /**
             * Starts from the shared empty Response; copyOnWrite copies it before the first
             * change.
             */
            private ResponseBuilder() {
                super(Response.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasError() {
                return instance.hasError();
            }

            public ResponseBuilder setError(ErrorOuterClass.Error.Builder builder) {
                copyOnWrite();
                ((Response) instance).setError(builder.build());
                return this;
            }

            public ResponseBuilder setMutableData(MutableDataOuterClass.MutableData.Builder builder) {
                copyOnWrite();
                ((Response) instance).setMutableData(builder.build());
                return this;
            }

            /**
             * Builds the PayloadBuilder immediately, so later changes to it do not affect this
             * response.
             */
            public ResponseBuilder setPayload(Payload.PayloadBuilder payloadBuilder) {
                copyOnWrite();
                ((Response) instance).setPayload(payloadBuilder.build());
                return this;
            }

            @Override
            public ErrorOuterClass.Error getError() {
                return instance.getError();
            }

            @Override
            public Payload getPayload() {
                return instance.getPayload();
            }

            @Override
            public MutableDataOuterClass.MutableData getMutableData() {
                return instance.getMutableData();
            }
        }

        private void clearError() {
            // Nulling the field alone would leave hasError true; the mask on the next line is what
            // clears presence.
            this.error_ = null;
            // -3 has every bit set except value 2, so only the error bit drops. For example,
            // bitField0_ 3 becomes 1, and mutable data stays marked present.
            this.bitField0_ &= -3;
        }

        private void clearMutableData() {
            this.mutableData_ = null;
            // -2 has every bit set except value 1, so only the mutable data bit drops. For
            // example, bitField0_ 3 becomes 2.
            this.bitField0_ &= -2;
        }

        private void clearPayload() {
            // Payload has no presence bit, so setting the reference to null is enough to make
            // hasPayload false.
            this.payload_ = null;
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Replaces the field when no error is held or only the shared empty Error is held.
         * Otherwise it merges the argument over a builder copy of the current error. In both cases
         * the error bit is set afterwards, even if the argument is empty.
         */
        private void mergeError(ErrorOuterClass.Error error) {
            error.getClass();
            ErrorOuterClass.Error error2 = this.error_;
            if (error2 == null || error2 == ErrorOuterClass.Error.getDefaultInstance()) {
                this.error_ = error;
            } else {
                this.error_ = ErrorOuterClass.Error.newBuilder(this.error_).mergeFrom(error).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        /**
         * Same replace-or-merge rule as mergeError, except that it ends by setting bit value 1.
         */
        private void mergeMutableData(MutableDataOuterClass.MutableData mutableData) {
            mutableData.getClass();
            MutableDataOuterClass.MutableData mutableData2 = this.mutableData_;
            if (mutableData2 == null || mutableData2 == MutableDataOuterClass.MutableData.getDefaultInstance()) {
                this.mutableData_ = mutableData;
            } else {
                this.mutableData_ = MutableDataOuterClass.MutableData.newBuilder(this.mutableData_).mergeFrom(mutableData).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        /**
         * Same replace-or-merge rule, except that no bit is touched, because a non-null payload_
         * is itself the presence marker.
         */
        private void mergePayload(Payload payload) {
            payload.getClass();
            Payload payload2 = this.payload_;
            if (payload2 == null || payload2 == Payload.getDefaultInstance()) {
                this.payload_ = payload;
            } else {
                this.payload_ = Payload.newBuilder(this.payload_).mergeFrom(payload).buildPartial();
            }
        }

        /**
         * Discards any held error without merging and sets bit value 2; null is rejected before
         * any change.
         */
        private void setError(ErrorOuterClass.Error error) {
            error.getClass();
            this.error_ = error;
            this.bitField0_ |= 2;
        }

        /**
         * Discards any held mutable data without merging and sets bit value 1.
         */
        private void setMutableData(MutableDataOuterClass.MutableData mutableData) {
            mutableData.getClass();
            this.mutableData_ = mutableData;
            this.bitField0_ |= 1;
        }

        /**
         * Discards any held payload without merging. A null argument throws before payload_
         * changes, so hasPayload is unaffected.
         */
        private void setPayload(Payload payload) {
            payload.getClass();
            this.payload_ = payload;
        }

        /**
         * Returns a builder over an empty Response with no bits set and payload_ null.
         */
        public static ResponseBuilder newBuilder() {
            return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Response parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.Ma(DEFAULT_INSTANCE, inputStream);
        }

        public static Response parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Response parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.Na(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Response parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Response parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        /**
         * Like the other parse overloads, this passes DEFAULT_INSTANCE so the runtime knows to
         * decode a Response. Malformed bytes raise InvalidProtocolBufferException.
         */
        public static Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Seeds the builder with the given response's contents; the argument itself is left
         * unchanged.
         */
        public static ResponseBuilder newBuilder(Response response) {
            return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder(response);
        }

        public static Response parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.Ga(DEFAULT_INSTANCE, inputStream);
        }

        public static Response parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.Ha(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Parser<Response> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Response parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Response parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        static {
            // Runs at class initialization, so DEFAULT_INSTANCE exists before any builder, parser
            // or getter uses it.
            Response response = new Response();
            DEFAULT_INSTANCE = response;
            GeneratedMessageLite.registerDefaultInstance(Response.class, response);
        }

        private Response() {
        }

        @Override
        public boolean hasMutableData() {
            // Tests bit value 1. It is true after setMutableData or mergeMutableData until
            // clearMutableData is called, even when the stored message is empty.
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public boolean hasPayload() {
            // Presence is decided by the reference alone, since bitField0_ has no payload bit.
            return this.payload_ != null;
        }

        @Override
        public boolean hasError() {
            // Tests bit value 2, following the same rules that hasMutableData follows for bit 1.
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public ErrorOuterClass.Error getError() {
            ErrorOuterClass.Error error = this.error_;
            // Substitutes the shared empty Error when nothing is stored, so callers get an object
            // rather than null; use hasError to tell unset apart from empty.
            return error == null ? ErrorOuterClass.Error.getDefaultInstance() : error;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Response();
                case NEW_BUILDER:
                    return new ResponseBuilder();
                case BUILD_MESSAGE_INFO:
                    // Lists bitField0_ first, then the three message fields in field-number order
                    // 1 to 3.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "payload_", "mutableData_", "error_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Same double-checked locking on the volatile PARSER as in Payload, here
                    // locking on Response.class.
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (Response.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public Payload getPayload() {
            Payload payload = this.payload_;
            // Returns the shared empty Payload, whose getValueCase is VALUE_NOT_SET, when none is
            // stored.
            return payload == null ? Payload.getDefaultInstance() : payload;
        }

        @Override
        public MutableDataOuterClass.MutableData getMutableData() {
            MutableDataOuterClass.MutableData mutableData = this.mutableData_;
            // Returns the shared empty MutableData when none is stored; hasMutableData tells unset
            // apart from empty.
            return mutableData == null ? MutableDataOuterClass.MutableData.getDefaultInstance() : mutableData;
        }
    }

    /**
     * Read-only view implemented by both Response and ResponseBuilder, so code that only reads can
     * accept either one.
     */
    public interface ResponseOrBuilder extends MessageLiteOrBuilder {
        boolean hasError();

        boolean hasMutableData();

        boolean hasPayload();

        ErrorOuterClass.Error getError();

        MutableDataOuterClass.MutableData getMutableData();

        Response.Payload getPayload();
    }
}
