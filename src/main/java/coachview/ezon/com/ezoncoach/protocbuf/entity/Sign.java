package coachview.ezon.com.ezoncoach.protocbuf.entity;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class Sign {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_models_SignInMobileRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_models_SignInMobileRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_models_SignInPlatformRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_models_SignInPlatformRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_models_SignOutRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_models_SignOutRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_models_SignOutResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_models_SignOutResponse_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\nsign.proto\u0012\u0006models\u001a\nuser.proto\u001a\nbind.proto\"J\n\u0013SignInMobileRequest\u0012\u0011\n\tarea_code\u0018\u0001 \u0001(\r\u0012\u000e\n\u0006mobile\u0018\u0002 \u0001(\t\u0012\u0010\n\bpassword\u0018\u0003 \u0001(\t\"\u00ac\u0001\n\u0015SignInPlatformRequest\u0012'\n\bplatform\u0018\u0001 \u0001(\u000e2\u0015.models.ThirdPlatform\u0012\u000f\n\u0007open_id\u0018\u0002 \u0001(\t\u0012\u0011\n\tnick_name\u0018\u0003 \u0001(\t\u0012\"\n\u0006gender\u0018\u0004 \u0001(\u000e2\u0012.models.UserGender\u0012\u0010\n\bicon_url\u0018\u0005 \u0001(\t\u0012\u0010\n\bbirthday\u0018\u0006 \u0001(\t\"\u0010\n\u000eSignOutRequest\"!\n\u000fSignOutResponse\u0012\u000e\n\u0006is_suc\u0018\u0001 \u0001(\bB/\n-coachview.ezon.com.ezoncoach.protocbuf.entityb\u0006p",
                "roto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{User.getDescriptor(), Bind.getDescriptor()}, assigner);
        internal_static_models_SignInMobileRequest_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_models_SignInMobileRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_models_SignInMobileRequest_descriptor, new String[]{"AreaCode", "Mobile", "Password"});
        internal_static_models_SignInPlatformRequest_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_models_SignInPlatformRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_models_SignInPlatformRequest_descriptor,
                new String[]{"Platform", "OpenId", "NickName", "Gender", "IconUrl", "Birthday"});
        internal_static_models_SignOutRequest_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_models_SignOutRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_models_SignOutRequest_descriptor, new String[0]);
        internal_static_models_SignOutResponse_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_models_SignOutResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_models_SignOutResponse_descriptor, new String[]{"IsSuc"});
        User.getDescriptor();
        Bind.getDescriptor();
    }

    private Sign() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface SignInMobileRequestOrBuilder extends com.google.protobuf.MessageOrBuilder {
        int getAreaCode();

        String getMobile();

        com.google.protobuf.ByteString getMobileBytes();

        String getPassword();

        com.google.protobuf.ByteString getPasswordBytes();
    }

    public static final class SignInMobileRequest extends GeneratedMessageV3 implements SignInMobileRequestOrBuilder {
        public static final int AREA_CODE_FIELD_NUMBER = 1;
        public static final int MOBILE_FIELD_NUMBER = 2;
        public static final int PASSWORD_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final SignInMobileRequest DEFAULT_INSTANCE = new SignInMobileRequest();
        private static final com.google.protobuf.Parser<SignInMobileRequest> PARSER = new com.google.protobuf.AbstractParser<SignInMobileRequest>() {
            public SignInMobileRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SignInMobileRequest(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int areaCode_;
        private volatile Object mobile_;
        private volatile Object password_;

        private SignInMobileRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private SignInMobileRequest() {
            this.areaCode_ = 0;
            this.mobile_ = "";
            this.password_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Sign.internal_static_models_SignInMobileRequest_descriptor;
        }

        public static SignInMobileRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SignInMobileRequest> parser() {
            return PARSER;
        }

        public static SignInMobileRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignInMobileRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignInMobileRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignInMobileRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignInMobileRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SignInMobileRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignInMobileRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SignInMobileRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignInMobileRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SignInMobileRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SignInMobileRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private SignInMobileRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.areaCode_ = input.readUInt32();
                            break;
                        case 18:
                            this.mobile_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.password_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Sign.internal_static_models_SignInMobileRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    SignInMobileRequest.class, Builder.class);
        }

        public int getAreaCode() {
            return this.areaCode_;
        }

        public String getMobile() {
            Object ref = this.mobile_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.mobile_ = s;
                return s;
            }
        }

        public ByteString getMobileBytes() {
            Object ref = this.mobile_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.mobile_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getPassword() {
            Object ref = this.password_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.password_ = s;
                return s;
            }
        }

        public ByteString getPasswordBytes() {
            Object ref = this.password_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.password_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.areaCode_ != 0) {
                output.writeUInt32(1, this.areaCode_);
            }

            if (!this.getMobileBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.mobile_);
            }

            if (!this.getPasswordBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.password_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.areaCode_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(1, this.areaCode_);
                }

                if (!this.getMobileBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.mobile_);
                }

                if (!this.getPasswordBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.password_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SignInMobileRequest)) {
                return super.equals(obj);
            } else {
                SignInMobileRequest other = (SignInMobileRequest) obj;
                if (this.getAreaCode() != other.getAreaCode()) {
                    return false;
                } else if (!this.getMobile().equals(other.getMobile())) {
                    return false;
                } else {
                    return this.getPassword().equals(other.getPassword());
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + this.getDescriptorForType().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getAreaCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getMobile().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getPassword().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public Parser<SignInMobileRequest> getParserForType() {
            return PARSER;
        }

        public SignInMobileRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SignInMobileRequestOrBuilder {
            private int areaCode_;
            private Object mobile_;
            private Object password_;

            private Builder() {
                this.areaCode_ = 0;
                this.mobile_ = "";
                this.password_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.areaCode_ = 0;
                this.mobile_ = "";
                this.password_ = "";
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Sign.internal_static_models_SignInMobileRequest_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (SignInMobileRequest.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.areaCode_ = 0;
                this.mobile_ = "";
                this.password_ = "";
                return this;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Sign.internal_static_models_SignInMobileRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        SignInMobileRequest.class, Builder.class);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Sign.internal_static_models_SignInMobileRequest_descriptor;
            }

            public SignInMobileRequest getDefaultInstanceForType() {
                return SignInMobileRequest.getDefaultInstance();
            }

            public SignInMobileRequest build() {
                SignInMobileRequest result = this.buildPartial();
                if (result.isInitialized()) {
                    return result;
                } else {
                    throw newUninitializedMessageException(result);
                }
            }

            public SignInMobileRequest buildPartial() {
                SignInMobileRequest result = new SignInMobileRequest(this);
                result.areaCode_ = this.areaCode_;
                result.mobile_ = this.mobile_;
                result.password_ = this.password_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof SignInMobileRequest) {
                    return this.mergeFrom((SignInMobileRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(SignInMobileRequest other) {
                if (other == SignInMobileRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getAreaCode() != 0) {
                        this.setAreaCode(other.getAreaCode());
                    }

                    if (!other.getMobile().isEmpty()) {
                        this.mobile_ = other.mobile_;
                        this.onChanged();
                    }

                    if (!other.getPassword().isEmpty()) {
                        this.password_ = other.password_;
                        this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SignInMobileRequest parsedMessage = null;

                try {
                    parsedMessage = (SignInMobileRequest) SignInMobileRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SignInMobileRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public int getAreaCode() {
                return this.areaCode_;
            }

            public Builder setAreaCode(int value) {
                this.areaCode_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearAreaCode() {
                this.areaCode_ = 0;
                this.onChanged();
                return this;
            }

            public String getMobile() {
                Object ref = this.mobile_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.mobile_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getMobileBytes() {
                Object ref = this.mobile_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.mobile_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setMobile(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.mobile_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearMobile() {
                this.mobile_ = SignInMobileRequest.getDefaultInstance().getMobile();
                this.onChanged();
                return this;
            }

            public Builder setMobileBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.mobile_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getPassword() {
                Object ref = this.password_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.password_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getPasswordBytes() {
                Object ref = this.password_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.password_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPassword(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.password_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearPassword() {
                this.password_ = SignInMobileRequest.getDefaultInstance().getPassword();
                this.onChanged();
                return this;
            }

            public Builder setPasswordBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.password_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface SignInPlatformRequestOrBuilder extends com.google.protobuf.MessageOrBuilder {
        Bind.ThirdPlatform getPlatform();

        int getPlatformValue();

        String getOpenId();

        com.google.protobuf.ByteString getOpenIdBytes();

        String getNickName();

        com.google.protobuf.ByteString getNickNameBytes();

        User.UserGender getGender();

        int getGenderValue();

        String getIconUrl();

        com.google.protobuf.ByteString getIconUrlBytes();

        String getBirthday();

        com.google.protobuf.ByteString getBirthdayBytes();
    }

    public static final class SignInPlatformRequest extends GeneratedMessageV3 implements SignInPlatformRequestOrBuilder {
        public static final int PLATFORM_FIELD_NUMBER = 1;
        public static final int OPEN_ID_FIELD_NUMBER = 2;
        public static final int NICK_NAME_FIELD_NUMBER = 3;
        public static final int GENDER_FIELD_NUMBER = 4;
        public static final int ICON_URL_FIELD_NUMBER = 5;
        public static final int BIRTHDAY_FIELD_NUMBER = 6;
        private static final long serialVersionUID = 0L;
        private static final SignInPlatformRequest DEFAULT_INSTANCE = new SignInPlatformRequest();
        private static final Parser<SignInPlatformRequest> PARSER = new AbstractParser<SignInPlatformRequest>() {
            public SignInPlatformRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SignInPlatformRequest(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int platform_;
        private volatile Object openId_;
        private volatile Object nickName_;
        private int gender_;
        private volatile Object iconUrl_;
        private volatile Object birthday_;

        private SignInPlatformRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private SignInPlatformRequest() {
            this.platform_ = 0;
            this.openId_ = "";
            this.nickName_ = "";
            this.gender_ = 0;
            this.iconUrl_ = "";
            this.birthday_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Sign.internal_static_models_SignInPlatformRequest_descriptor;
        }

        public static SignInPlatformRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SignInPlatformRequest> parser() {
            return PARSER;
        }

        public static SignInPlatformRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignInPlatformRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignInPlatformRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignInPlatformRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignInPlatformRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SignInPlatformRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignInPlatformRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SignInPlatformRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignInPlatformRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SignInPlatformRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SignInPlatformRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private SignInPlatformRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.platform_ = input.readEnum();
                            break;
                        case 18:
                            this.openId_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.nickName_ = input.readStringRequireUtf8();
                            break;
                        case 32:
                            this.gender_ = input.readEnum();
                            break;
                        case 42:
                            this.iconUrl_ = input.readStringRequireUtf8();
                            break;
                        case 50:
                            this.birthday_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Sign.internal_static_models_SignInPlatformRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    SignInPlatformRequest.class, Builder.class);
        }

        public int getPlatformValue() {
            return this.platform_;
        }

        public Bind.ThirdPlatform getPlatform() {
            Bind.ThirdPlatform result = Bind.ThirdPlatform.valueOf(this.platform_);
            return result == null ? Bind.ThirdPlatform.UNRECOGNIZED : result;
        }

        public String getOpenId() {
            Object ref = this.openId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.openId_ = s;
                return s;
            }
        }

        public ByteString getOpenIdBytes() {
            Object ref = this.openId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.openId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getNickName() {
            Object ref = this.nickName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.nickName_ = s;
                return s;
            }
        }

        public ByteString getNickNameBytes() {
            Object ref = this.nickName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.nickName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getGenderValue() {
            return this.gender_;
        }

        public User.UserGender getGender() {
            User.UserGender result = User.UserGender.valueOf(this.gender_);
            return result == null ? User.UserGender.UNRECOGNIZED : result;
        }

        public String getIconUrl() {
            Object ref = this.iconUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.iconUrl_ = s;
                return s;
            }
        }

        public ByteString getIconUrlBytes() {
            Object ref = this.iconUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.iconUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getBirthday() {
            Object ref = this.birthday_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.birthday_ = s;
                return s;
            }
        }

        public ByteString getBirthdayBytes() {
            Object ref = this.birthday_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.birthday_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.platform_ != Bind.ThirdPlatform.Unknow.getNumber()) {
                output.writeEnum(1, this.platform_);
            }

            if (!this.getOpenIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.openId_);
            }

            if (!this.getNickNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.nickName_);
            }

            if (this.gender_ != User.UserGender.none.getNumber()) {
                output.writeEnum(4, this.gender_);
            }

            if (!this.getIconUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.iconUrl_);
            }

            if (!this.getBirthdayBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, this.birthday_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.platform_ != Bind.ThirdPlatform.Unknow.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, this.platform_);
                }

                if (!this.getOpenIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.openId_);
                }

                if (!this.getNickNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.nickName_);
                }

                if (this.gender_ != User.UserGender.none.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(4, this.gender_);
                }

                if (!this.getIconUrlBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.iconUrl_);
                }

                if (!this.getBirthdayBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(6, this.birthday_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SignInPlatformRequest)) {
                return super.equals(obj);
            } else {
                SignInPlatformRequest other = (SignInPlatformRequest) obj;
                if (this.platform_ != other.platform_) {
                    return false;
                } else if (!this.getOpenId().equals(other.getOpenId())) {
                    return false;
                } else if (!this.getNickName().equals(other.getNickName())) {
                    return false;
                } else if (this.gender_ != other.gender_) {
                    return false;
                } else if (!this.getIconUrl().equals(other.getIconUrl())) {
                    return false;
                } else {
                    return this.getBirthday().equals(other.getBirthday());
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + this.getDescriptorForType().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.platform_;
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getOpenId().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getNickName().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.gender_;
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getIconUrl().hashCode();
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getBirthday().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public Parser<SignInPlatformRequest> getParserForType() {
            return PARSER;
        }

        public SignInPlatformRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SignInPlatformRequestOrBuilder {
            private int platform_;
            private Object openId_;
            private Object nickName_;
            private int gender_;
            private Object iconUrl_;
            private Object birthday_;

            private Builder() {
                this.platform_ = 0;
                this.openId_ = "";
                this.nickName_ = "";
                this.gender_ = 0;
                this.iconUrl_ = "";
                this.birthday_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.platform_ = 0;
                this.openId_ = "";
                this.nickName_ = "";
                this.gender_ = 0;
                this.iconUrl_ = "";
                this.birthday_ = "";
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Sign.internal_static_models_SignInPlatformRequest_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (SignInPlatformRequest.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.platform_ = 0;
                this.openId_ = "";
                this.nickName_ = "";
                this.gender_ = 0;
                this.iconUrl_ = "";
                this.birthday_ = "";
                return this;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Sign.internal_static_models_SignInPlatformRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        SignInPlatformRequest.class, Builder.class);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Sign.internal_static_models_SignInPlatformRequest_descriptor;
            }

            public SignInPlatformRequest getDefaultInstanceForType() {
                return SignInPlatformRequest.getDefaultInstance();
            }

            public SignInPlatformRequest build() {
                SignInPlatformRequest result = this.buildPartial();
                if (result.isInitialized()) {
                    return result;
                } else {
                    throw newUninitializedMessageException(result);
                }
            }

            public SignInPlatformRequest buildPartial() {
                SignInPlatformRequest result = new SignInPlatformRequest(this);
                result.platform_ = this.platform_;
                result.openId_ = this.openId_;
                result.nickName_ = this.nickName_;
                result.gender_ = this.gender_;
                result.iconUrl_ = this.iconUrl_;
                result.birthday_ = this.birthday_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof SignInPlatformRequest) {
                    return this.mergeFrom((SignInPlatformRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(SignInPlatformRequest other) {
                if (other == SignInPlatformRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.platform_ != 0) {
                        this.setPlatformValue(other.getPlatformValue());
                    }

                    if (!other.getOpenId().isEmpty()) {
                        this.openId_ = other.openId_;
                        this.onChanged();
                    }

                    if (!other.getNickName().isEmpty()) {
                        this.nickName_ = other.nickName_;
                        this.onChanged();
                    }

                    if (other.gender_ != 0) {
                        this.setGenderValue(other.getGenderValue());
                    }

                    if (!other.getIconUrl().isEmpty()) {
                        this.iconUrl_ = other.iconUrl_;
                        this.onChanged();
                    }

                    if (!other.getBirthday().isEmpty()) {
                        this.birthday_ = other.birthday_;
                        this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SignInPlatformRequest parsedMessage = null;

                try {
                    parsedMessage = (SignInPlatformRequest) SignInPlatformRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SignInPlatformRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public int getPlatformValue() {
                return this.platform_;
            }

            public Builder setPlatformValue(int value) {
                this.platform_ = value;
                this.onChanged();
                return this;
            }

            public Bind.ThirdPlatform getPlatform() {
                Bind.ThirdPlatform result = Bind.ThirdPlatform.valueOf(this.platform_);
                return result == null ? Bind.ThirdPlatform.UNRECOGNIZED : result;
            }

            public Builder setPlatform(Bind.ThirdPlatform value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.platform_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearPlatform() {
                this.platform_ = 0;
                this.onChanged();
                return this;
            }

            public String getOpenId() {
                Object ref = this.openId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.openId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getOpenIdBytes() {
                Object ref = this.openId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.openId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setOpenId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.openId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearOpenId() {
                this.openId_ = SignInPlatformRequest.getDefaultInstance().getOpenId();
                this.onChanged();
                return this;
            }

            public Builder setOpenIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.openId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getNickName() {
                Object ref = this.nickName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.nickName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getNickNameBytes() {
                Object ref = this.nickName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.nickName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setNickName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.nickName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearNickName() {
                this.nickName_ = SignInPlatformRequest.getDefaultInstance().getNickName();
                this.onChanged();
                return this;
            }

            public Builder setNickNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.nickName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getGenderValue() {
                return this.gender_;
            }

            public Builder setGenderValue(int value) {
                this.gender_ = value;
                this.onChanged();
                return this;
            }

            public User.UserGender getGender() {
                User.UserGender result = User.UserGender.valueOf(this.gender_);
                return result == null ? User.UserGender.UNRECOGNIZED : result;
            }

            public Builder setGender(User.UserGender value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.gender_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearGender() {
                this.gender_ = 0;
                this.onChanged();
                return this;
            }

            public String getIconUrl() {
                Object ref = this.iconUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.iconUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getIconUrlBytes() {
                Object ref = this.iconUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.iconUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setIconUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.iconUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearIconUrl() {
                this.iconUrl_ = SignInPlatformRequest.getDefaultInstance().getIconUrl();
                this.onChanged();
                return this;
            }

            public Builder setIconUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.iconUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getBirthday() {
                Object ref = this.birthday_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.birthday_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getBirthdayBytes() {
                Object ref = this.birthday_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.birthday_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setBirthday(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.birthday_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearBirthday() {
                this.birthday_ = SignInPlatformRequest.getDefaultInstance().getBirthday();
                this.onChanged();
                return this;
            }

            public Builder setBirthdayBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.birthday_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface SignOutRequestOrBuilder extends com.google.protobuf.MessageOrBuilder {
    }

    public static final class SignOutRequest extends GeneratedMessageV3 implements SignOutRequestOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final SignOutRequest DEFAULT_INSTANCE = new SignOutRequest();
        private static final Parser<SignOutRequest> PARSER = new AbstractParser<SignOutRequest>() {
            public SignOutRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SignOutRequest(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;

        private SignOutRequest(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private SignOutRequest() {
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Sign.internal_static_models_SignOutRequest_descriptor;
        }

        public static SignOutRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SignOutRequest> parser() {
            return PARSER;
        }

        public static SignOutRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignOutRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignOutRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignOutRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignOutRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SignOutRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignOutRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SignOutRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignOutRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SignOutRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SignOutRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private SignOutRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Sign.internal_static_models_SignOutRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(SignOutRequest.class,
                    Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SignOutRequest)) {
                return super.equals(obj);
            } else {
                return true;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + this.getDescriptorForType().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public Parser<SignOutRequest> getParserForType() {
            return PARSER;
        }

        public SignOutRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SignOutRequestOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Sign.internal_static_models_SignOutRequest_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (SignOutRequest.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                return this;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Sign.internal_static_models_SignOutRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(SignOutRequest.class,
                        Builder.class);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Sign.internal_static_models_SignOutRequest_descriptor;
            }

            public SignOutRequest getDefaultInstanceForType() {
                return SignOutRequest.getDefaultInstance();
            }

            public SignOutRequest build() {
                SignOutRequest result = this.buildPartial();
                if (result.isInitialized()) {
                    return result;
                } else {
                    throw newUninitializedMessageException(result);
                }
            }

            public SignOutRequest buildPartial() {
                SignOutRequest result = new SignOutRequest(this);
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof SignOutRequest) {
                    return this.mergeFrom((SignOutRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(SignOutRequest other) {
                if (other == SignOutRequest.getDefaultInstance()) {
                    return this;
                } else {
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SignOutRequest parsedMessage = null;

                try {
                    parsedMessage = (SignOutRequest) SignOutRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SignOutRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface SignOutResponseOrBuilder extends com.google.protobuf.MessageOrBuilder {
        boolean getIsSuc();
    }

    public static final class SignOutResponse extends GeneratedMessageV3 implements SignOutResponseOrBuilder {
        public static final int IS_SUC_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final SignOutResponse DEFAULT_INSTANCE = new SignOutResponse();
        private static final Parser<SignOutResponse> PARSER = new AbstractParser<SignOutResponse>() {
            public SignOutResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SignOutResponse(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private boolean isSuc_;

        private SignOutResponse(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private SignOutResponse() {
            this.isSuc_ = false;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Sign.internal_static_models_SignOutResponse_descriptor;
        }

        public static SignOutResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SignOutResponse> parser() {
            return PARSER;
        }

        public static SignOutResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignOutResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignOutResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignOutResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignOutResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SignOutResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignOutResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SignOutResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignOutResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SignOutResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SignOutResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private SignOutResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.isSuc_ = input.readBool();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Sign.internal_static_models_SignOutResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(SignOutResponse.class,
                    Builder.class);
        }

        public boolean getIsSuc() {
            return this.isSuc_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.isSuc_) {
                output.writeBool(1, this.isSuc_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.isSuc_) {
                    size += CodedOutputStream.computeBoolSize(1, this.isSuc_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SignOutResponse)) {
                return super.equals(obj);
            } else {
                SignOutResponse other = (SignOutResponse) obj;
                return this.getIsSuc() == other.getIsSuc();
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + this.getDescriptorForType().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashBoolean(this.getIsSuc());
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public Parser<SignOutResponse> getParserForType() {
            return PARSER;
        }

        public SignOutResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SignOutResponseOrBuilder {
            private boolean isSuc_;

            private Builder() {
                this.isSuc_ = false;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.isSuc_ = false;
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Sign.internal_static_models_SignOutResponse_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (SignOutResponse.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.isSuc_ = false;
                return this;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Sign.internal_static_models_SignOutResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(SignOutResponse.class,
                        Builder.class);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Sign.internal_static_models_SignOutResponse_descriptor;
            }

            public SignOutResponse getDefaultInstanceForType() {
                return SignOutResponse.getDefaultInstance();
            }

            public SignOutResponse build() {
                SignOutResponse result = this.buildPartial();
                if (result.isInitialized()) {
                    return result;
                } else {
                    throw newUninitializedMessageException(result);
                }
            }

            public SignOutResponse buildPartial() {
                SignOutResponse result = new SignOutResponse(this);
                result.isSuc_ = this.isSuc_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof SignOutResponse) {
                    return this.mergeFrom((SignOutResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(SignOutResponse other) {
                if (other == SignOutResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getIsSuc()) {
                        this.setIsSuc(other.getIsSuc());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SignOutResponse parsedMessage = null;

                try {
                    parsedMessage = (SignOutResponse) SignOutResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SignOutResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean getIsSuc() {
                return this.isSuc_;
            }

            public Builder setIsSuc(boolean value) {
                this.isSuc_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsSuc() {
                this.isSuc_ = false;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }
}
