package com.calnetor.bdb.rrp.common.pb.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InfoNewsPageProto {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsPage_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsPage_fieldAccessorTable;

    // Builds the file descriptor from the serialized InfoNewsPage.proto definition.
    static {
        String[] descriptorData = new String[]{"\n\u0012InfoNewsPage.proto\u0012\u001ecom.calnetor.bdb.rrp.common.pb\u001a\u000eInfoNews.proto\"\u00c3\u0001\n\fInfoNewsPage\u0012\r\n\u0005title\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007pageNow\u0018\u0002 \u0001(\u0005\u0012\u0011\n\tpageCount\u0018\u0003 \u0001(\u0005\u0012\u0010\n\bpageSize\u0018\u0004 \u0001(\u0005\u0012\r\n\u0005total\u0018\u0005 \u0001(\u0005\u0012\u0013\n\u000bisFirstPage\u0018\u0006 \u0001(\b\u0012\u0012\n\nisLastPage\u0018\u0007 \u0001(\b\u00126\n\u0004list\u0018\b \u0003(\u000b2(.com.calnetor.bdb.rrp.common.pb.InfoNewsB8\n#com.calnetor.bdb.rrp.common.pb.beanB\u0011InfoNewsPageProto"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                InfoNewsPageProto.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{InfoNewsProto.getDescriptor()}, assigner);
        internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsPage_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsPage_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsPage_descriptor, new String[]{"Title", "PageNow", "PageCount", "PageSize", "Total", "IsFirstPage", "IsLastPage", "List"});
        InfoNewsProto.getDescriptor();
    }

    private InfoNewsPageProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class InfoNewsPage extends GeneratedMessage implements InfoNewsPageOrBuilder {
        private int bitField0_;
        public static final int TITLE_FIELD_NUMBER = 1;
        private Object title_;
        public static final int ISFIRSTPAGE_FIELD_NUMBER = 6;
        private boolean isFirstPage_;
        public static final int ISLASTPAGE_FIELD_NUMBER = 7;
        private boolean isLastPage_;
        public static final int PAGENOW_FIELD_NUMBER = 2;
        private int pageNow_;
        public static final int PAGECOUNT_FIELD_NUMBER = 3;
        private int pageCount_;
        public static final int PAGESIZE_FIELD_NUMBER = 4;
        private int pageSize_;
        public static final int TOTAL_FIELD_NUMBER = 5;
        private int total_;
        public static final int LIST_FIELD_NUMBER = 8;
        private List<InfoNewsProto.InfoNews> list_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;
        public static Parser<InfoNewsPage> PARSER = new AbstractParser<InfoNewsPage>() {
            public InfoNewsPage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new InfoNewsPage(input, extensionRegistry);
            }
        };
        private static final InfoNewsPage defaultInstance = new InfoNewsPage(true);

        private InfoNewsPage(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private InfoNewsPage(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static InfoNewsPage getDefaultInstance() {
            return defaultInstance;
        }

        public InfoNewsPage getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private InfoNewsPage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            int tag;
            try {
                while(!done) {
                    tag = input.readTag();
                    ByteString bs;
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            bs = input.readBytes();
                            this.bitField0_ |= 1;
                            this.title_ = bs;
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.pageNow_ = input.readInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.pageCount_ = input.readInt32();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.pageSize_ = input.readInt32();
                            break;
                        case 40:
                            this.bitField0_ |= 16;
                            this.total_ = input.readInt32();
                            break;
                        case 48:
                            this.bitField0_ |= 32;
                            this.isFirstPage_ = input.readBool();
                            break;
                        case 56:
                            this.bitField0_ |= 64;
                            this.isLastPage_ = input.readBool();
                            break;
                        case 66:
                            if((mutable_bitField0_ & 128) != 128) {
                                this.list_ = new ArrayList<>();
                                mutable_bitField0_ |= 128;
                            }

                            this.list_.add(input.readMessage(InfoNewsProto.InfoNews.PARSER, extensionRegistry));
                            break;
                        default:
                            if(!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                if((mutable_bitField0_ & 128) == 128) {
                    this.list_ = Collections.unmodifiableList(this.list_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return InfoNewsPageProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsPage_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return InfoNewsPageProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsPage_fieldAccessorTable.ensureFieldAccessorsInitialized(InfoNewsPage.class, Builder.class);
        }

        public Parser<InfoNewsPage> getParserForType() {
            return PARSER;
        }

        public boolean hasTitle() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getTitle() {
            Object ref = this.title_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()) {
                    this.title_ = s;
                }

                return s;
            }
        }

        public ByteString getTitleBytes() {
            Object ref = this.title_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.title_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasPageNow() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getPageNow() {
            return this.pageNow_;
        }

        public boolean hasPageCount() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getPageCount() {
            return this.pageCount_;
        }

        public boolean hasPageSize() {
            return (this.bitField0_ & 8) == 8;
        }

        public int getPageSize() {
            return this.pageSize_;
        }

        public boolean hasTotal() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getTotal() {
            return this.total_;
        }

        public boolean hasIsFirstPage() {
            return (this.bitField0_ & 32) == 32;
        }

        public boolean getIsFirstPage() {
            return this.isFirstPage_;
        }

        public boolean hasIsLastPage() {
            return (this.bitField0_ & 64) == 64;
        }

        public boolean getIsLastPage() {
            return this.isLastPage_;
        }

        public List<InfoNewsProto.InfoNews> getListList() {
            return this.list_;
        }

        public List<? extends InfoNewsProto.InfoNewsOrBuilder> getListOrBuilderList() {
            return this.list_;
        }

        public int getListCount() {
            return this.list_.size();
        }

        public InfoNewsProto.InfoNews getList(int index) {
            return this.list_.get(index);
        }

        public InfoNewsProto.InfoNewsOrBuilder getListOrBuilder(int index) {
            return this.list_.get(index);
        }

        private void initFields() {
            this.title_ = "";
            this.pageNow_ = 0;
            this.pageCount_ = 0;
            this.pageSize_ = 0;
            this.total_ = 0;
            this.isFirstPage_ = false;
            this.isLastPage_ = false;
            this.list_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if(isInitialized == 1) {
                return true;
            } else if(isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getTitleBytes());
            }

            if((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.pageNow_);
            }

            if((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.pageCount_);
            }

            if((this.bitField0_ & 8) == 8) {
                output.writeInt32(4, this.pageSize_);
            }

            if((this.bitField0_ & 16) == 16) {
                output.writeInt32(5, this.total_);
            }

            if((this.bitField0_ & 32) == 32) {
                output.writeBool(6, this.isFirstPage_);
            }

            if((this.bitField0_ & 64) == 64) {
                output.writeBool(7, this.isLastPage_);
            }

            for(int i = 0; i < this.list_.size(); ++i) {
                output.writeMessage(8, this.list_.get(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getTitleBytes());
                }

                if((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt32Size(2, this.pageNow_);
                }

                if((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeInt32Size(3, this.pageCount_);
                }

                if((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeInt32Size(4, this.pageSize_);
                }

                if((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeInt32Size(5, this.total_);
                }

                if((this.bitField0_ & 32) == 32) {
                    size += CodedOutputStream.computeBoolSize(6, this.isFirstPage_);
                }

                if((this.bitField0_ & 64) == 64) {
                    size += CodedOutputStream.computeBoolSize(7, this.isLastPage_);
                }

                for(int i = 0; i < this.list_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(8, this.list_.get(i));
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static InfoNewsPage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfoNewsPage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNewsPage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfoNewsPage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNewsPage parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static InfoNewsPage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static InfoNewsPage parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static InfoNewsPage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static InfoNewsPage parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static InfoNewsPage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static InfoNewsPageProto.InfoNewsPage.Builder newBuilder() {
            return InfoNewsPageProto.InfoNewsPage.Builder.create();
        }

        public InfoNewsPageProto.InfoNewsPage.Builder newBuilderForType() {
            return newBuilder();
        }

        public static InfoNewsPageProto.InfoNewsPage.Builder newBuilder(InfoNewsPage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public InfoNewsPageProto.InfoNewsPage.Builder toBuilder() {
            return newBuilder(this);
        }

        protected InfoNewsPageProto.InfoNewsPage.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            InfoNewsPageProto.InfoNewsPage.Builder builder = new InfoNewsPageProto.InfoNewsPage.Builder(parent);
            return builder;
        }

        static {
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements InfoNewsPageOrBuilder {
            private int bitField0_;
            private Object title_;
            private boolean isFirstPage_;
            private boolean isLastPage_;
            private int pageNow_;
            private int pageCount_;
            private int pageSize_;
            private int total_;
            private List<InfoNewsProto.InfoNews> list_;
            private RepeatedFieldBuilderV3<InfoNewsProto.InfoNews, InfoNewsProto.InfoNews.Builder, InfoNewsProto.InfoNewsOrBuilder> listBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return InfoNewsPageProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsPage_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return InfoNewsPageProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsPage_fieldAccessorTable.ensureFieldAccessorsInitialized(InfoNewsPage.class, Builder.class);
            }

            private Builder() {
                this.title_ = "";
                this.list_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.title_ = "";
                this.list_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if(InfoNewsPage.alwaysUseFieldBuilders) {
                    this.getListFieldBuilder();
                }

            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.title_ = "";
                this.bitField0_ &= -2;
                this.pageNow_ = 0;
                this.bitField0_ &= -3;
                this.pageCount_ = 0;
                this.bitField0_ &= -5;
                this.pageSize_ = 0;
                this.bitField0_ &= -9;
                this.total_ = 0;
                this.bitField0_ &= -17;
                this.isFirstPage_ = false;
                this.bitField0_ &= -33;
                this.isLastPage_ = false;
                this.bitField0_ &= -65;
                if(this.listBuilder_ == null) {
                    this.list_ = Collections.emptyList();
                    this.bitField0_ &= -129;
                } else {
                    this.listBuilder_.clear();
                }

                return this;
            }

            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return InfoNewsPageProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsPage_descriptor;
            }

            public InfoNewsPage getDefaultInstanceForType() {
                return InfoNewsPage.getDefaultInstance();
            }

            public InfoNewsPage build() {
                InfoNewsPage result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public InfoNewsPage buildPartial() {
                InfoNewsPage result = new InfoNewsPage(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.title_ = this.title_;
                if((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.pageNow_ = this.pageNow_;
                if((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.pageCount_ = this.pageCount_;
                if((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.pageSize_ = this.pageSize_;
                if((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.total_ = this.total_;
                if((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                result.isFirstPage_ = this.isFirstPage_;
                if((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }

                result.isLastPage_ = this.isLastPage_;
                if(this.listBuilder_ == null) {
                    if((this.bitField0_ & 128) == 128) {
                        this.list_ = Collections.unmodifiableList(this.list_);
                        this.bitField0_ &= -129;
                    }

                    result.list_ = this.list_;
                } else {
                    result.list_ = this.listBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                return other instanceof InfoNewsPage?this.mergeFrom((InfoNewsPage)other):super.mergeFrom(other);
            }

            public Builder mergeFrom(InfoNewsPage other) {
                if(other == InfoNewsPage.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasTitle()) {
                        this.bitField0_ |= 1;
                        this.title_ = other.title_;
                        this.onChanged();
                    }

                    if(other.hasPageNow()) {
                        this.setPageNow(other.getPageNow());
                    }

                    if(other.hasPageCount()) {
                        this.setPageCount(other.getPageCount());
                    }

                    if(other.hasPageSize()) {
                        this.setPageSize(other.getPageSize());
                    }

                    if(other.hasTotal()) {
                        this.setTotal(other.getTotal());
                    }

                    if(other.hasIsFirstPage()) {
                        this.setIsFirstPage(other.getIsFirstPage());
                    }

                    if(other.hasIsLastPage()) {
                        this.setIsLastPage(other.getIsLastPage());
                    }

                    if(this.listBuilder_ == null) {
                        if(!other.list_.isEmpty()) {
                            if(this.list_.isEmpty()) {
                                this.list_ = other.list_;
                                this.bitField0_ &= -129;
                            } else {
                                this.ensureListIsMutable();
                                this.list_.addAll(other.list_);
                            }

                            this.onChanged();
                        }
                    } else if(!other.list_.isEmpty()) {
                        if(this.listBuilder_.isEmpty()) {
                            this.listBuilder_.dispose();
                            this.listBuilder_ = null;
                            this.list_ = other.list_;
                            this.bitField0_ &= -129;
                            this.listBuilder_ = InfoNewsPage.alwaysUseFieldBuilders?this.getListFieldBuilder():null;
                        } else {
                            this.listBuilder_.addAllMessages(other.list_);
                        }
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                InfoNewsPage parsedMessage = null;

                try {
                    parsedMessage = InfoNewsPage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (InfoNewsPage)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasTitle() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getTitle() {
                Object ref = this.title_;
                if(!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if(bs.isValidUtf8()) {
                        this.title_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getTitleBytes() {
                Object ref = this.title_;
                if(ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.title_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setTitle(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.title_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearTitle() {
                this.bitField0_ &= -2;
                this.title_ = InfoNewsPage.getDefaultInstance().getTitle();
                this.onChanged();
                return this;
            }

            public Builder setTitleBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.title_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasPageNow() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getPageNow() {
                return this.pageNow_;
            }

            public Builder setPageNow(int value) {
                this.bitField0_ |= 2;
                this.pageNow_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearPageNow() {
                this.bitField0_ &= -3;
                this.pageNow_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasPageCount() {
                return (this.bitField0_ & 4) == 4;
            }

            public int getPageCount() {
                return this.pageCount_;
            }

            public Builder setPageCount(int value) {
                this.bitField0_ |= 4;
                this.pageCount_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearPageCount() {
                this.bitField0_ &= -5;
                this.pageCount_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasPageSize() {
                return (this.bitField0_ & 8) == 8;
            }

            public int getPageSize() {
                return this.pageSize_;
            }

            public Builder setPageSize(int value) {
                this.bitField0_ |= 8;
                this.pageSize_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearPageSize() {
                this.bitField0_ &= -9;
                this.pageSize_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasTotal() {
                return (this.bitField0_ & 16) == 16;
            }

            public int getTotal() {
                return this.total_;
            }

            public Builder setTotal(int value) {
                this.bitField0_ |= 16;
                this.total_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearTotal() {
                this.bitField0_ &= -17;
                this.total_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasIsFirstPage() {
                return (this.bitField0_ & 32) == 32;
            }

            public boolean getIsFirstPage() {
                return this.isFirstPage_;
            }

            public Builder setIsFirstPage(boolean value) {
                this.bitField0_ |= 32;
                this.isFirstPage_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsFirstPage() {
                this.bitField0_ &= -33;
                this.isFirstPage_ = false;
                this.onChanged();
                return this;
            }

            public boolean hasIsLastPage() {
                return (this.bitField0_ & 64) == 64;
            }

            public boolean getIsLastPage() {
                return this.isLastPage_;
            }

            public Builder setIsLastPage(boolean value) {
                this.bitField0_ |= 64;
                this.isLastPage_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsLastPage() {
                this.bitField0_ &= -65;
                this.isLastPage_ = false;
                this.onChanged();
                return this;
            }

            private void ensureListIsMutable() {
                if((this.bitField0_ & 128) != 128) {
                    this.list_ = new ArrayList<>(this.list_);
                    this.bitField0_ |= 128;
                }

            }

            public List<InfoNewsProto.InfoNews> getListList() {
                return this.listBuilder_ == null?Collections.unmodifiableList(this.list_):this.listBuilder_.getMessageList();
            }

            public int getListCount() {
                return this.listBuilder_ == null?this.list_.size():this.listBuilder_.getCount();
            }

            public InfoNewsProto.InfoNews getList(int index) {
                return this.listBuilder_ == null?this.list_.get(index):this.listBuilder_.getMessage(index);
            }

            public Builder setList(int index, InfoNewsProto.InfoNews value) {
                if(this.listBuilder_ == null) {
                    if(value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureListIsMutable();
                    this.list_.set(index, value);
                    this.onChanged();
                } else {
                    this.listBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setList(int index, InfoNewsProto.InfoNews.Builder builderForValue) {
                if(this.listBuilder_ == null) {
                    this.ensureListIsMutable();
                    this.list_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.listBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addList(InfoNewsProto.InfoNews value) {
                if(this.listBuilder_ == null) {
                    if(value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureListIsMutable();
                    this.list_.add(value);
                    this.onChanged();
                } else {
                    this.listBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addList(int index, InfoNewsProto.InfoNews value) {
                if(this.listBuilder_ == null) {
                    if(value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureListIsMutable();
                    this.list_.add(index, value);
                    this.onChanged();
                } else {
                    this.listBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addList(InfoNewsProto.InfoNews.Builder builderForValue) {
                if(this.listBuilder_ == null) {
                    this.ensureListIsMutable();
                    this.list_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.listBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addList(int index, InfoNewsProto.InfoNews.Builder builderForValue) {
                if(this.listBuilder_ == null) {
                    this.ensureListIsMutable();
                    this.list_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.listBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllList(Iterable<? extends InfoNewsProto.InfoNews> values) {
                if(this.listBuilder_ == null) {
                    this.ensureListIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.list_);
                    this.onChanged();
                } else {
                    this.listBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearList() {
                if(this.listBuilder_ == null) {
                    this.list_ = Collections.emptyList();
                    this.bitField0_ &= -129;
                    this.onChanged();
                } else {
                    this.listBuilder_.clear();
                }

                return this;
            }

            public Builder removeList(int index) {
                if(this.listBuilder_ == null) {
                    this.ensureListIsMutable();
                    this.list_.remove(index);
                    this.onChanged();
                } else {
                    this.listBuilder_.remove(index);
                }

                return this;
            }

            public InfoNewsProto.InfoNews.Builder getListBuilder(int index) {
                return (InfoNewsProto.InfoNews.Builder)this.getListFieldBuilder().getBuilder(index);
            }

            public InfoNewsProto.InfoNewsOrBuilder getListOrBuilder(int index) {
                return this.listBuilder_ == null?this.list_.get(index):this.listBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends InfoNewsProto.InfoNewsOrBuilder> getListOrBuilderList() {
                return this.listBuilder_ != null?this.listBuilder_.getMessageOrBuilderList():Collections.unmodifiableList(this.list_);
            }

            public InfoNewsProto.InfoNews.Builder addListBuilder() {
                return (InfoNewsProto.InfoNews.Builder)this.getListFieldBuilder().addBuilder(InfoNewsProto.InfoNews.getDefaultInstance());
            }

            public InfoNewsProto.InfoNews.Builder addListBuilder(int index) {
                return (InfoNewsProto.InfoNews.Builder)this.getListFieldBuilder().addBuilder(index, InfoNewsProto.InfoNews.getDefaultInstance());
            }

            public List<InfoNewsProto.InfoNews.Builder> getListBuilderList() {
                return this.getListFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<InfoNewsProto.InfoNews, InfoNewsProto.InfoNews.Builder, InfoNewsProto.InfoNewsOrBuilder> getListFieldBuilder() {
                if(this.listBuilder_ == null) {
                    this.listBuilder_ = new RepeatedFieldBuilderV3<>(this.list_, (this.bitField0_ & 128) == 128, this.getParentForChildren(), this.isClean());
                    this.list_ = null;
                }

                return this.listBuilder_;
            }
        }
    }

    public interface InfoNewsPageOrBuilder extends MessageOrBuilder {
        boolean hasTitle();

        String getTitle();

        ByteString getTitleBytes();

        boolean hasPageNow();

        int getPageNow();

        boolean hasPageCount();

        int getPageCount();

        boolean hasPageSize();

        int getPageSize();

        boolean hasTotal();

        int getTotal();

        boolean hasIsFirstPage();

        boolean getIsFirstPage();

        boolean hasIsLastPage();

        boolean getIsLastPage();

        List<InfoNewsProto.InfoNews> getListList();

        InfoNewsProto.InfoNews getList(int index);

        int getListCount();

        List<? extends InfoNewsProto.InfoNewsOrBuilder> getListOrBuilderList();

        InfoNewsProto.InfoNewsOrBuilder getListOrBuilder(int index);
    }
}
