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

public final class InfoNewsListProto {
  private InfoNewsListProto() {}
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  public static abstract interface InfoNewsListOrBuilder
      extends MessageOrBuilder
  {

    public abstract List<InfoNewsProto.InfoNews> getInfoNewsList();

    public abstract InfoNewsProto.InfoNews getInfoNews(int index);

    public abstract int getInfoNewsCount();

    public abstract List<? extends InfoNewsProto.InfoNewsOrBuilder> getInfoNewsOrBuilderList();

    public abstract InfoNewsProto.InfoNewsOrBuilder getInfoNewsOrBuilder(int index);

    public abstract boolean hasCount();

    public abstract long getCount();
  }
  public static final class InfoNewsList extends GeneratedMessage implements InfoNewsListProto.InfoNewsListOrBuilder
  {
    private static final long serialVersionUID = 0L;
    public static Parser<InfoNewsList> PARSER = new AbstractParser<InfoNewsList>() {
      public InfoNewsList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException
      {
        return new InfoNewsList(input, extensionRegistry);
      }
    };
    private static final InfoNewsList defaultInstance = new InfoNewsList(true);
    private int bitField0_;
    public static final int INFONEWS_FIELD_NUMBER = 1;
    private List<InfoNewsProto.InfoNews> infoNews_;
    public static final int COUNT_FIELD_NUMBER = 2;
    private long count_;
    private final UnknownFieldSet unknownFields;

    private InfoNewsList(GeneratedMessage.Builder<?> builder)
    {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private InfoNewsList(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static InfoNewsList getDefaultInstance() {
      return defaultInstance;
    }

    public InfoNewsList getDefaultInstanceForType() {
      return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private InfoNewsList(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
    {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
          case 0:
            done = true;
            break;
          default:
            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) break;
            done = true;

            break;
          case 10:
            if ((mutable_bitField0_ & 0x1) != 1) {
              this.infoNews_ = new ArrayList<>();
              mutable_bitField0_ |= 1;
            }
            this.infoNews_.add(
              input.readMessage(
              InfoNewsProto.InfoNews.PARSER, 
              extensionRegistry));
            break;
          case 16:
            this.bitField0_ |= 1;
            this.count_ = input.readInt64();
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if ((mutable_bitField0_ & 0x1) == 1) {
          this.infoNews_ = Collections.unmodifiableList(this.infoNews_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsList_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsList_fieldAccessorTable
        .ensureFieldAccessorsInitialized(InfoNewsList.class, 
        InfoNewsList.Builder.class);
    }

    public Parser<InfoNewsList> getParserForType()
    {
      return PARSER;
    }

    public List<InfoNewsProto.InfoNews> getInfoNewsList()
    {
      return this.infoNews_;
    }

    public List<? extends InfoNewsProto.InfoNewsOrBuilder> getInfoNewsOrBuilderList()
    {
      return this.infoNews_;
    }

    public int getInfoNewsCount()
    {
      return this.infoNews_.size();
    }

    public InfoNewsProto.InfoNews getInfoNews(int index)
    {
      return this.infoNews_.get(index);
    }

    public InfoNewsProto.InfoNewsOrBuilder getInfoNewsOrBuilder(int index)
    {
      return this.infoNews_.get(index);
    }

    public boolean hasCount()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    public long getCount()
    {
      return this.count_;
    }

    private void initFields()
    {
      this.infoNews_ = Collections.emptyList();
      this.count_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      for (int i = 0; i < this.infoNews_.size(); i++) {
        output.writeMessage(1, this.infoNews_.get(i));
      }
      if ((this.bitField0_ & 0x1) == 1) {
        output.writeInt64(2, this.count_);
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < this.infoNews_.size(); i++) {
        size += 
          CodedOutputStream.computeMessageSize(1, 
          this.infoNews_.get(i));
      }
      if ((this.bitField0_ & 0x1) == 1) {
        size += 
          CodedOutputStream.computeInt64Size(2, this.count_);
      }

      size += getUnknownFields().getSerializedSize();
      this.memoizedSerializedSize = size;
      return size;
    }

    protected Object writeReplace()
              throws ObjectStreamException
    {
      return super.writeReplace();
    }

    public static InfoNewsList parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static InfoNewsList parseFrom(ByteString data, 
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InfoNewsList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static InfoNewsList parseFrom(byte[] data, 
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InfoNewsList parseFrom(InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static InfoNewsList parseFrom(InputStream input, 
      ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static InfoNewsList parseDelimitedFrom(InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static InfoNewsList parseDelimitedFrom(InputStream input, 
      ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static InfoNewsList parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static InfoNewsList parseFrom(CodedInputStream input, 
      ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(InfoNewsList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }

    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    static
    {
      defaultInstance.initFields();
    }

    public static final class Builder extends GeneratedMessage.Builder<InfoNewsListProto.InfoNewsList.Builder>
      implements InfoNewsListProto.InfoNewsListOrBuilder
    {
      private int bitField0_;
      private List<InfoNewsProto.InfoNews> infoNews_ = Collections.emptyList();
      private RepeatedFieldBuilderV3<InfoNewsProto.InfoNews, InfoNewsProto.InfoNews.Builder, InfoNewsProto.InfoNewsOrBuilder> infoNewsBuilder_;
      private long count_;

      public static final Descriptors.Descriptor getDescriptor()
      {
        return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsList_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(InfoNewsListProto.InfoNewsList.class, 
          InfoNewsListProto.InfoNewsList.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (InfoNewsListProto.InfoNewsList.alwaysUseFieldBuilders)
          getInfoNewsFieldBuilder();
      }

      private static Builder create()
      {
        return new Builder();
      }

      public Builder clear()
      {
        super.clear();
        if (this.infoNewsBuilder_ == null) {
          this.infoNews_ = Collections.emptyList();
          this.bitField0_ &= -2;
        } else {
          this.infoNewsBuilder_.clear();
        }
        this.count_ = 0L;
        this.bitField0_ &= -3;
        return this;
      }

      public Builder clone()
      {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType()
      {
        return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsList_descriptor;
      }

      public InfoNewsListProto.InfoNewsList getDefaultInstanceForType()
      {
        return InfoNewsListProto.InfoNewsList.getDefaultInstance();
      }

      public InfoNewsListProto.InfoNewsList build()
      {
        InfoNewsListProto.InfoNewsList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public InfoNewsListProto.InfoNewsList buildPartial()
      {
        InfoNewsListProto.InfoNewsList result = new InfoNewsListProto.InfoNewsList(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;

        if (this.infoNewsBuilder_ == null) {
          if ((this.bitField0_ & 0x1) == 1) {
            this.infoNews_ = Collections.unmodifiableList(this.infoNews_);
            this.bitField0_ &= -2;
          }
          result.infoNews_ = this.infoNews_;
        } else {
          result.infoNews_ = this.infoNewsBuilder_.build();
        }
        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 1;
        }
        result.count_ = this.count_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other)
      {
        if ((other instanceof InfoNewsListProto.InfoNewsList)) {
          return mergeFrom((InfoNewsListProto.InfoNewsList)other);
        }
        super.mergeFrom(other);
        return this;
      }

      public Builder mergeFrom(InfoNewsListProto.InfoNewsList other) {
        if (other == InfoNewsListProto.InfoNewsList.getDefaultInstance()) return this;
        if (this.infoNewsBuilder_ == null) {
          if (!other.infoNews_.isEmpty()) {
            if (this.infoNews_.isEmpty()) {
              this.infoNews_ = other.infoNews_;
              this.bitField0_ &= -2;
            } else {
              ensureInfoNewsIsMutable();
              this.infoNews_.addAll(other.infoNews_);
            }
            onChanged();
          }
        }
        else if (!other.infoNews_.isEmpty()) {
          if (this.infoNewsBuilder_.isEmpty()) {
            this.infoNewsBuilder_.dispose();
            this.infoNewsBuilder_ = null;
            this.infoNews_ = other.infoNews_;
            this.bitField0_ &= -2;
            this.infoNewsBuilder_ = (GeneratedMessage.alwaysUseFieldBuilders ? 
              getInfoNewsFieldBuilder() : null);
          } else {
            this.infoNewsBuilder_.addAllMessages(other.infoNews_);
          }
        }
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException
      {
        InfoNewsListProto.InfoNewsList parsedMessage = null;
        try {
          parsedMessage = InfoNewsListProto.InfoNewsList.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e) {
          parsedMessage = (InfoNewsListProto.InfoNewsList)e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage);
        }
        return this;
      }

      private void ensureInfoNewsIsMutable() {
        if ((this.bitField0_ & 0x1) != 1) {
          this.infoNews_ = new ArrayList<>(this.infoNews_);
          this.bitField0_ |= 1;
        }
      }

      public List<InfoNewsProto.InfoNews> getInfoNewsList()
      {
        if (this.infoNewsBuilder_ == null) {
          return Collections.unmodifiableList(this.infoNews_);
        }
        return this.infoNewsBuilder_.getMessageList();
      }

      public int getInfoNewsCount()
      {
        if (this.infoNewsBuilder_ == null) {
          return this.infoNews_.size();
        }
        return this.infoNewsBuilder_.getCount();
      }

      public InfoNewsProto.InfoNews getInfoNews(int index)
      {
        if (this.infoNewsBuilder_ == null) {
          return this.infoNews_.get(index);
        }
        return this.infoNewsBuilder_.getMessage(index);
      }

      public Builder setInfoNews(int index, InfoNewsProto.InfoNews value)
      {
        if (this.infoNewsBuilder_ == null) {
          if (value == null) {
            throw new 
              NullPointerException();
          }
          ensureInfoNewsIsMutable();
          this.infoNews_.set(index, value);
          onChanged();
        } else {
          this.infoNewsBuilder_.setMessage(index, value);
        }
        return this;
      }

      public Builder setInfoNews(int index, InfoNewsProto.InfoNews.Builder builderForValue)
      {
        if (this.infoNewsBuilder_ == null) {
          ensureInfoNewsIsMutable();
          this.infoNews_.set(index, builderForValue.build());
          onChanged();
        } else {
          this.infoNewsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addInfoNews(InfoNewsProto.InfoNews value)
      {
        if (this.infoNewsBuilder_ == null) {
          if (value == null) {
            throw new 
              NullPointerException();
          }
          ensureInfoNewsIsMutable();
          this.infoNews_.add(value);
          onChanged();
        } else {
          this.infoNewsBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addInfoNews(int index, InfoNewsProto.InfoNews value)
      {
        if (this.infoNewsBuilder_ == null) {
          if (value == null) {
            throw new 
              NullPointerException();
          }
          ensureInfoNewsIsMutable();
          this.infoNews_.add(index, value);
          onChanged();
        } else {
          this.infoNewsBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addInfoNews(InfoNewsProto.InfoNews.Builder builderForValue)
      {
        if (this.infoNewsBuilder_ == null) {
          ensureInfoNewsIsMutable();
          this.infoNews_.add(builderForValue.build());
          onChanged();
        } else {
          this.infoNewsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addInfoNews(int index, InfoNewsProto.InfoNews.Builder builderForValue)
      {
        if (this.infoNewsBuilder_ == null) {
          ensureInfoNewsIsMutable();
          this.infoNews_.add(index, builderForValue.build());
          onChanged();
        } else {
          this.infoNewsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addAllInfoNews(Iterable<? extends InfoNewsProto.InfoNews> values)
      {
        if (this.infoNewsBuilder_ == null) {
          ensureInfoNewsIsMutable();
          AbstractMessageLite.Builder.addAll(values, this.infoNews_);
          onChanged();
        } else {
          this.infoNewsBuilder_.addAllMessages(values);
        }
        return this;
      }

      public Builder clearInfoNews()
      {
        if (this.infoNewsBuilder_ == null) {
          this.infoNews_ = Collections.emptyList();
          this.bitField0_ &= -2;
          onChanged();
        } else {
          this.infoNewsBuilder_.clear();
        }
        return this;
      }

      public Builder removeInfoNews(int index)
      {
        if (this.infoNewsBuilder_ == null) {
          ensureInfoNewsIsMutable();
          this.infoNews_.remove(index);
          onChanged();
        } else {
          this.infoNewsBuilder_.remove(index);
        }
        return this;
      }

      public InfoNewsProto.InfoNews.Builder getInfoNewsBuilder(int index)
      {
        return (InfoNewsProto.InfoNews.Builder)getInfoNewsFieldBuilder().getBuilder(index);
      }

      public InfoNewsProto.InfoNewsOrBuilder getInfoNewsOrBuilder(int index)
      {
        if (this.infoNewsBuilder_ == null) {
          return this.infoNews_.get(index);
        }
        return this.infoNewsBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends InfoNewsProto.InfoNewsOrBuilder> getInfoNewsOrBuilderList()
      {
        if (this.infoNewsBuilder_ != null) {
          return this.infoNewsBuilder_.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.infoNews_);
      }

      public InfoNewsProto.InfoNews.Builder addInfoNewsBuilder()
      {
        return (InfoNewsProto.InfoNews.Builder)getInfoNewsFieldBuilder().addBuilder(
          InfoNewsProto.InfoNews.getDefaultInstance());
      }

      public InfoNewsProto.InfoNews.Builder addInfoNewsBuilder(int index)
      {
        return (InfoNewsProto.InfoNews.Builder)getInfoNewsFieldBuilder().addBuilder(index, 
          InfoNewsProto.InfoNews.getDefaultInstance());
      }

      public List<InfoNewsProto.InfoNews.Builder> getInfoNewsBuilderList()
      {
        return getInfoNewsFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<InfoNewsProto.InfoNews, InfoNewsProto.InfoNews.Builder, InfoNewsProto.InfoNewsOrBuilder> getInfoNewsFieldBuilder()
      {
        if (this.infoNewsBuilder_ == null) {
          boolean isMutable = (this.bitField0_ & 0x1) == 1;
          this.infoNewsBuilder_ = 
            new RepeatedFieldBuilderV3<>(
            this.infoNews_, isMutable, getParentForChildren(), isClean());
          this.infoNews_ = null;
        }
        return this.infoNewsBuilder_;
      }

      public boolean hasCount()
      {
        return (this.bitField0_ & 0x2) == 2;
      }

      public long getCount()
      {
        return this.count_;
      }

      public Builder setCount(long value)
      {
        this.bitField0_ |= 2;
        this.count_ = value;
        onChanged();
        return this;
      }

      public Builder clearCount() {
        this.bitField0_ &= -3;
        this.count_ = 0L;
        onChanged();
        return this;
      }
    }
  }

  public static abstract interface HotNewsListOrBuilder extends MessageOrBuilder
  {
    public abstract List<InfoNewsProto.HotNews> getHotNewsListList();

    public abstract InfoNewsProto.HotNews getHotNewsList(int index);

    public abstract int getHotNewsListCount();

    public abstract List<? extends InfoNewsProto.HotNewsOrBuilder> getHotNewsListOrBuilderList();

    public abstract InfoNewsProto.HotNewsOrBuilder getHotNewsListOrBuilder(int index);

    public abstract boolean hasCount();

    public abstract long getCount();
  }

  public static final class HotNewsList extends GeneratedMessage
    implements InfoNewsListProto.HotNewsListOrBuilder
  {
    private static final long serialVersionUID = 0L;
    public static Parser<HotNewsList> PARSER = new AbstractParser<HotNewsList>() {
      public HotNewsList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException
      {
        return new HotNewsList(input, extensionRegistry);
      }
    };
    private static final HotNewsList defaultInstance = new HotNewsList(true);
    private int bitField0_;
    public static final int HOTNEWSLIST_FIELD_NUMBER = 1;
    private List<InfoNewsProto.HotNews> hotNewsList_;
    public static final int COUNT_FIELD_NUMBER = 2;
    private long count_;
    private final UnknownFieldSet unknownFields;

    private HotNewsList(GeneratedMessage.Builder<?> builder)
    {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private HotNewsList(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static HotNewsList getDefaultInstance() {
      return defaultInstance;
    }

    public HotNewsList getDefaultInstanceForType() {
      return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private HotNewsList(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
    {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
          case 0:
            done = true;
            break;
          default:
            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) break;
            done = true;

            break;
          case 10:
            if ((mutable_bitField0_ & 0x1) != 1) {
              this.hotNewsList_ = new ArrayList<>();
              mutable_bitField0_ |= 1;
            }
            this.hotNewsList_.add(
              input.readMessage(
              InfoNewsProto.HotNews.PARSER, 
              extensionRegistry));
            break;
          case 16:
            this.bitField0_ |= 1;
            this.count_ = input.readInt64();
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if ((mutable_bitField0_ & 0x1) == 1) {
          this.hotNewsList_ = Collections.unmodifiableList(this.hotNewsList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_HotNewsList_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_HotNewsList_fieldAccessorTable
        .ensureFieldAccessorsInitialized(HotNewsList.class, 
        HotNewsList.Builder.class);
    }

    public Parser<HotNewsList> getParserForType()
    {
      return PARSER;
    }

    public List<InfoNewsProto.HotNews> getHotNewsListList()
    {
      return this.hotNewsList_;
    }

    public List<? extends InfoNewsProto.HotNewsOrBuilder> getHotNewsListOrBuilderList()
    {
      return this.hotNewsList_;
    }

    public int getHotNewsListCount()
    {
      return this.hotNewsList_.size();
    }

    public InfoNewsProto.HotNews getHotNewsList(int index)
    {
      return this.hotNewsList_.get(index);
    }

    public InfoNewsProto.HotNewsOrBuilder getHotNewsListOrBuilder(int index)
    {
      return this.hotNewsList_.get(index);
    }

    public boolean hasCount()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    public long getCount()
    {
      return this.count_;
    }

    private void initFields()
    {
      this.hotNewsList_ = Collections.emptyList();
      this.count_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      for (int i = 0; i < this.hotNewsList_.size(); i++) {
        output.writeMessage(1, this.hotNewsList_.get(i));
      }
      if ((this.bitField0_ & 0x1) == 1) {
        output.writeInt64(2, this.count_);
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < this.hotNewsList_.size(); i++) {
        size += 
          CodedOutputStream.computeMessageSize(1, 
          this.hotNewsList_.get(i));
      }
      if ((this.bitField0_ & 0x1) == 1) {
        size += 
          CodedOutputStream.computeInt64Size(2, this.count_);
      }

      size += getUnknownFields().getSerializedSize();
      this.memoizedSerializedSize = size;
      return size;
    }

    protected Object writeReplace()
              throws ObjectStreamException
    {
      return super.writeReplace();
    }

    public static HotNewsList parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static HotNewsList parseFrom(ByteString data, 
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HotNewsList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static HotNewsList parseFrom(byte[] data, 
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HotNewsList parseFrom(InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static HotNewsList parseFrom(InputStream input, 
      ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static HotNewsList parseDelimitedFrom(InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static HotNewsList parseDelimitedFrom(InputStream input, 
      ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static HotNewsList parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static HotNewsList parseFrom(CodedInputStream input, 
      ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(HotNewsList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }

    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    static
    {
      defaultInstance.initFields();
    }

    public static final class Builder extends GeneratedMessage.Builder<InfoNewsListProto.HotNewsList.Builder>
      implements InfoNewsListProto.HotNewsListOrBuilder
    {
      private int bitField0_;
      private List<InfoNewsProto.HotNews> hotNewsList_ = Collections.emptyList();
      private RepeatedFieldBuilderV3<InfoNewsProto.HotNews, InfoNewsProto.HotNews.Builder, InfoNewsProto.HotNewsOrBuilder> hotNewsListBuilder_;
      private long count_;

      public static final Descriptors.Descriptor getDescriptor()
      {
        return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_HotNewsList_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_HotNewsList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(InfoNewsListProto.HotNewsList.class, 
          InfoNewsListProto.HotNewsList.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (InfoNewsListProto.HotNewsList.alwaysUseFieldBuilders)
          getHotNewsListFieldBuilder();
      }

      private static Builder create()
      {
        return new Builder();
      }

      public Builder clear()
      {
        super.clear();
        if (this.hotNewsListBuilder_ == null) {
          this.hotNewsList_ = Collections.emptyList();
          this.bitField0_ &= -2;
        } else {
          this.hotNewsListBuilder_.clear();
        }
        this.count_ = 0L;
        this.bitField0_ &= -3;
        return this;
      }

      public Builder clone()
      {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType()
      {
        return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_HotNewsList_descriptor;
      }

      public InfoNewsListProto.HotNewsList getDefaultInstanceForType()
      {
        return InfoNewsListProto.HotNewsList.getDefaultInstance();
      }

      public InfoNewsListProto.HotNewsList build()
      {
        InfoNewsListProto.HotNewsList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public InfoNewsListProto.HotNewsList buildPartial()
      {
        InfoNewsListProto.HotNewsList result = new InfoNewsListProto.HotNewsList(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;

        if (this.hotNewsListBuilder_ == null) {
          if ((this.bitField0_ & 0x1) == 1) {
            this.hotNewsList_ = Collections.unmodifiableList(this.hotNewsList_);
            this.bitField0_ &= -2;
          }
          result.hotNewsList_ = this.hotNewsList_;
        } else {
          result.hotNewsList_ = this.hotNewsListBuilder_.build();
        }
        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 1;
        }
        result.count_ = this.count_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other)
      {
        if ((other instanceof InfoNewsListProto.HotNewsList)) {
          return mergeFrom((InfoNewsListProto.HotNewsList)other);
        }
        super.mergeFrom(other);
        return this;
      }

      public Builder mergeFrom(InfoNewsListProto.HotNewsList other) {
        if (other == InfoNewsListProto.HotNewsList.getDefaultInstance()) return this;
        if (this.hotNewsListBuilder_ == null) {
          if (!other.hotNewsList_.isEmpty()) {
            if (this.hotNewsList_.isEmpty()) {
              this.hotNewsList_ = other.hotNewsList_;
              this.bitField0_ &= -2;
            } else {
              ensureHotNewsListIsMutable();
              this.hotNewsList_.addAll(other.hotNewsList_);
            }
            onChanged();
          }
        }
        else if (!other.hotNewsList_.isEmpty()) {
          if (this.hotNewsListBuilder_.isEmpty()) {
            this.hotNewsListBuilder_.dispose();
            this.hotNewsListBuilder_ = null;
            this.hotNewsList_ = other.hotNewsList_;
            this.bitField0_ &= -2;
            this.hotNewsListBuilder_ = (GeneratedMessage.alwaysUseFieldBuilders ? 
              getHotNewsListFieldBuilder() : null);
          } else {
            this.hotNewsListBuilder_.addAllMessages(other.hotNewsList_);
          }
        }
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException
      {
        InfoNewsListProto.HotNewsList parsedMessage = null;
        try {
          parsedMessage = InfoNewsListProto.HotNewsList.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e) {
          parsedMessage = (InfoNewsListProto.HotNewsList)e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage);
        }
        return this;
      }

      private void ensureHotNewsListIsMutable() {
        if ((this.bitField0_ & 0x1) != 1) {
          this.hotNewsList_ = new ArrayList<>(this.hotNewsList_);
          this.bitField0_ |= 1;
        }
      }

      public List<InfoNewsProto.HotNews> getHotNewsListList()
      {
        if (this.hotNewsListBuilder_ == null) {
          return Collections.unmodifiableList(this.hotNewsList_);
        }
        return this.hotNewsListBuilder_.getMessageList();
      }

      public int getHotNewsListCount()
      {
        if (this.hotNewsListBuilder_ == null) {
          return this.hotNewsList_.size();
        }
        return this.hotNewsListBuilder_.getCount();
      }

      public InfoNewsProto.HotNews getHotNewsList(int index)
      {
        if (this.hotNewsListBuilder_ == null) {
          return this.hotNewsList_.get(index);
        }
        return this.hotNewsListBuilder_.getMessage(index);
      }

      public Builder setHotNewsList(int index, InfoNewsProto.HotNews value)
      {
        if (this.hotNewsListBuilder_ == null) {
          if (value == null) {
            throw new 
              NullPointerException();
          }
          ensureHotNewsListIsMutable();
          this.hotNewsList_.set(index, value);
          onChanged();
        } else {
          this.hotNewsListBuilder_.setMessage(index, value);
        }
        return this;
      }

      public Builder setHotNewsList(int index, InfoNewsProto.HotNews.Builder builderForValue)
      {
        if (this.hotNewsListBuilder_ == null) {
          ensureHotNewsListIsMutable();
          this.hotNewsList_.set(index, builderForValue.build());
          onChanged();
        } else {
          this.hotNewsListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addHotNewsList(InfoNewsProto.HotNews value)
      {
        if (this.hotNewsListBuilder_ == null) {
          if (value == null) {
            throw new 
              NullPointerException();
          }
          ensureHotNewsListIsMutable();
          this.hotNewsList_.add(value);
          onChanged();
        } else {
          this.hotNewsListBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addHotNewsList(int index, InfoNewsProto.HotNews value)
      {
        if (this.hotNewsListBuilder_ == null) {
          if (value == null) {
            throw new 
              NullPointerException();
          }
          ensureHotNewsListIsMutable();
          this.hotNewsList_.add(index, value);
          onChanged();
        } else {
          this.hotNewsListBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addHotNewsList(InfoNewsProto.HotNews.Builder builderForValue)
      {
        if (this.hotNewsListBuilder_ == null) {
          ensureHotNewsListIsMutable();
          this.hotNewsList_.add(builderForValue.build());
          onChanged();
        } else {
          this.hotNewsListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addHotNewsList(int index, InfoNewsProto.HotNews.Builder builderForValue)
      {
        if (this.hotNewsListBuilder_ == null) {
          ensureHotNewsListIsMutable();
          this.hotNewsList_.add(index, builderForValue.build());
          onChanged();
        } else {
          this.hotNewsListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addAllHotNewsList(Iterable<? extends InfoNewsProto.HotNews> values)
      {
        if (this.hotNewsListBuilder_ == null) {
          ensureHotNewsListIsMutable();
          AbstractMessageLite.Builder.addAll(values, this.hotNewsList_);
          onChanged();
        } else {
          this.hotNewsListBuilder_.addAllMessages(values);
        }
        return this;
      }

      public Builder clearHotNewsList()
      {
        if (this.hotNewsListBuilder_ == null) {
          this.hotNewsList_ = Collections.emptyList();
          this.bitField0_ &= -2;
          onChanged();
        } else {
          this.hotNewsListBuilder_.clear();
        }
        return this;
      }

      public Builder removeHotNewsList(int index)
      {
        if (this.hotNewsListBuilder_ == null) {
          ensureHotNewsListIsMutable();
          this.hotNewsList_.remove(index);
          onChanged();
        } else {
          this.hotNewsListBuilder_.remove(index);
        }
        return this;
      }

      public InfoNewsProto.HotNews.Builder getHotNewsListBuilder(int index)
      {
        return (InfoNewsProto.HotNews.Builder)getHotNewsListFieldBuilder().getBuilder(index);
      }

      public InfoNewsProto.HotNewsOrBuilder getHotNewsListOrBuilder(int index)
      {
        if (this.hotNewsListBuilder_ == null) {
          return this.hotNewsList_.get(index);
        }
        return this.hotNewsListBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends InfoNewsProto.HotNewsOrBuilder> getHotNewsListOrBuilderList()
      {
        if (this.hotNewsListBuilder_ != null) {
          return this.hotNewsListBuilder_.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.hotNewsList_);
      }

      public InfoNewsProto.HotNews.Builder addHotNewsListBuilder()
      {
        return (InfoNewsProto.HotNews.Builder)getHotNewsListFieldBuilder().addBuilder(
          InfoNewsProto.HotNews.getDefaultInstance());
      }

      public InfoNewsProto.HotNews.Builder addHotNewsListBuilder(int index)
      {
        return (InfoNewsProto.HotNews.Builder)getHotNewsListFieldBuilder().addBuilder(index, 
          InfoNewsProto.HotNews.getDefaultInstance());
      }

      public List<InfoNewsProto.HotNews.Builder> getHotNewsListBuilderList()
      {
        return getHotNewsListFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<InfoNewsProto.HotNews, InfoNewsProto.HotNews.Builder, InfoNewsProto.HotNewsOrBuilder> getHotNewsListFieldBuilder()
      {
        if (this.hotNewsListBuilder_ == null) {
          boolean isMutable = (this.bitField0_ & 0x1) == 1;
          this.hotNewsListBuilder_ = 
            new RepeatedFieldBuilderV3<>(
            this.hotNewsList_, isMutable, getParentForChildren(), isClean());
          this.hotNewsList_ = null;
        }
        return this.hotNewsListBuilder_;
      }

      public boolean hasCount()
      {
        return (this.bitField0_ & 0x2) == 2;
      }

      public long getCount()
      {
        return this.count_;
      }

      public Builder setCount(long value)
      {
        this.bitField0_ |= 2;
        this.count_ = value;
        onChanged();
        return this;
      }

      public Builder clearCount() {
        this.bitField0_ &= -3;
        this.count_ = 0L;
        onChanged();
        return this;
      }
    }
  }

  public static abstract interface HotInfoNewsListOrBuilder extends MessageOrBuilder
  {
    public abstract List<InfoNewsProto.InfoNews> getInfoNewsList();

    public abstract InfoNewsProto.InfoNews getInfoNews(int index);

    public abstract int getInfoNewsCount();

    public abstract List<? extends InfoNewsProto.InfoNewsOrBuilder> getInfoNewsOrBuilderList();

    public abstract InfoNewsProto.InfoNewsOrBuilder getInfoNewsOrBuilder(int index);

    public abstract boolean hasDataTime();

    public abstract String getDataTime();

    public abstract ByteString getDataTimeBytes();
  }

  public static final class HotInfoNewsList extends GeneratedMessage
    implements InfoNewsListProto.HotInfoNewsListOrBuilder
  {
    private static final long serialVersionUID = 0L;
    public static Parser<HotInfoNewsList> PARSER = new AbstractParser<HotInfoNewsList>() {
      public HotInfoNewsList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException
      {
        return new HotInfoNewsList(input, extensionRegistry);
      }
    };
    private static final HotInfoNewsList defaultInstance = new HotInfoNewsList(true);
    private int bitField0_;
    public static final int INFONEWS_FIELD_NUMBER = 1;
    private List<InfoNewsProto.InfoNews> infoNews_;
    public static final int DATATIME_FIELD_NUMBER = 2;
    private Object dataTime_;
    private final UnknownFieldSet unknownFields;

    private HotInfoNewsList(GeneratedMessage.Builder<?> builder)
    {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private HotInfoNewsList(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static HotInfoNewsList getDefaultInstance() {
      return defaultInstance;
    }

    public HotInfoNewsList getDefaultInstanceForType() {
      return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private HotInfoNewsList(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
    {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
          case 0:
            done = true;
            break;
          default:
            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) break;
            done = true;

            break;
          case 10:
            if ((mutable_bitField0_ & 0x1) != 1) {
              this.infoNews_ = new ArrayList<>();
              mutable_bitField0_ |= 1;
            }
            this.infoNews_.add(
              input.readMessage(
              InfoNewsProto.InfoNews.PARSER, 
              extensionRegistry));
            break;
          case 18:
            ByteString bs = input.readBytes();
            this.bitField0_ |= 1;
            this.dataTime_ = bs;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if ((mutable_bitField0_ & 0x1) == 1) {
          this.infoNews_ = Collections.unmodifiableList(this.infoNews_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_HotInfoNewsList_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_HotInfoNewsList_fieldAccessorTable
        .ensureFieldAccessorsInitialized(HotInfoNewsList.class, 
        HotInfoNewsList.Builder.class);
    }

    public Parser<HotInfoNewsList> getParserForType()
    {
      return PARSER;
    }

    public List<InfoNewsProto.InfoNews> getInfoNewsList()
    {
      return this.infoNews_;
    }

    public List<? extends InfoNewsProto.InfoNewsOrBuilder> getInfoNewsOrBuilderList()
    {
      return this.infoNews_;
    }

    public int getInfoNewsCount()
    {
      return this.infoNews_.size();
    }

    public InfoNewsProto.InfoNews getInfoNews(int index)
    {
      return this.infoNews_.get(index);
    }

    public InfoNewsProto.InfoNewsOrBuilder getInfoNewsOrBuilder(int index)
    {
      return this.infoNews_.get(index);
    }

    public boolean hasDataTime()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    public String getDataTime()
    {
      Object ref = this.dataTime_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.dataTime_ = s;
      }
      return s;
    }

    public ByteString getDataTimeBytes()
    {
      Object ref = this.dataTime_;
      if ((ref instanceof String)) {
        ByteString b = 
          ByteString.copyFromUtf8((String)ref);
        this.dataTime_ = b;
        return b;
      }
      return (ByteString)ref;
    }

    private void initFields()
    {
      this.infoNews_ = Collections.emptyList();
      this.dataTime_ = "";
    }
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      for (int i = 0; i < this.infoNews_.size(); i++) {
        output.writeMessage(1, this.infoNews_.get(i));
      }
      if ((this.bitField0_ & 0x1) == 1) {
        output.writeBytes(2, getDataTimeBytes());
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < this.infoNews_.size(); i++) {
        size += 
          CodedOutputStream.computeMessageSize(1, 
          this.infoNews_.get(i));
      }
      if ((this.bitField0_ & 0x1) == 1) {
        size += 
          CodedOutputStream.computeBytesSize(2, getDataTimeBytes());
      }

      size += getUnknownFields().getSerializedSize();
      this.memoizedSerializedSize = size;
      return size;
    }

    protected Object writeReplace()
              throws ObjectStreamException
    {
      return super.writeReplace();
    }

    public static HotInfoNewsList parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static HotInfoNewsList parseFrom(ByteString data, 
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HotInfoNewsList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static HotInfoNewsList parseFrom(byte[] data, 
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HotInfoNewsList parseFrom(InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static HotInfoNewsList parseFrom(InputStream input, 
      ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static HotInfoNewsList parseDelimitedFrom(InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static HotInfoNewsList parseDelimitedFrom(InputStream input, 
      ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static HotInfoNewsList parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static HotInfoNewsList parseFrom(CodedInputStream input, 
      ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(HotInfoNewsList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }

    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    static
    {
      defaultInstance.initFields();
    }

    public static final class Builder extends GeneratedMessage.Builder<InfoNewsListProto.HotInfoNewsList.Builder>
      implements InfoNewsListProto.HotInfoNewsListOrBuilder
    {
      private int bitField0_;
      private List<InfoNewsProto.InfoNews> infoNews_ = Collections.emptyList();
      private RepeatedFieldBuilderV3<InfoNewsProto.InfoNews, InfoNewsProto.InfoNews.Builder, InfoNewsProto.InfoNewsOrBuilder> infoNewsBuilder_;
      private Object dataTime_ = "";

      public static final Descriptors.Descriptor getDescriptor()
      {
        return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_HotInfoNewsList_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_HotInfoNewsList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(InfoNewsListProto.HotInfoNewsList.class, 
          InfoNewsListProto.HotInfoNewsList.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (InfoNewsListProto.HotInfoNewsList.alwaysUseFieldBuilders)
          getInfoNewsFieldBuilder();
      }

      private static Builder create()
      {
        return new Builder();
      }

      public Builder clear()
      {
        super.clear();
        if (this.infoNewsBuilder_ == null) {
          this.infoNews_ = Collections.emptyList();
          this.bitField0_ &= -2;
        } else {
          this.infoNewsBuilder_.clear();
        }
        this.dataTime_ = "";
        this.bitField0_ &= -3;
        return this;
      }

      public Builder clone()
      {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType()
      {
        return InfoNewsListProto.internal_static_com_calnetor_bdb_rrp_common_pb_HotInfoNewsList_descriptor;
      }

      public InfoNewsListProto.HotInfoNewsList getDefaultInstanceForType()
      {
        return InfoNewsListProto.HotInfoNewsList.getDefaultInstance();
      }

      public InfoNewsListProto.HotInfoNewsList build()
      {
        InfoNewsListProto.HotInfoNewsList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public InfoNewsListProto.HotInfoNewsList buildPartial()
      {
        InfoNewsListProto.HotInfoNewsList result = new InfoNewsListProto.HotInfoNewsList(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;

        if (this.infoNewsBuilder_ == null) {
          if ((this.bitField0_ & 0x1) == 1) {
            this.infoNews_ = Collections.unmodifiableList(this.infoNews_);
            this.bitField0_ &= -2;
          }
          result.infoNews_ = this.infoNews_;
        } else {
          result.infoNews_ = this.infoNewsBuilder_.build();
        }
        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 1;
        }
        result.dataTime_ = this.dataTime_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other)
      {
        if ((other instanceof InfoNewsListProto.HotInfoNewsList)) {
          return mergeFrom((InfoNewsListProto.HotInfoNewsList)other);
        }
        super.mergeFrom(other);
        return this;
      }

      public Builder mergeFrom(InfoNewsListProto.HotInfoNewsList other) {
        if (other == InfoNewsListProto.HotInfoNewsList.getDefaultInstance()) return this;
        if (this.infoNewsBuilder_ == null) {
          if (!other.infoNews_.isEmpty()) {
            if (this.infoNews_.isEmpty()) {
              this.infoNews_ = other.infoNews_;
              this.bitField0_ &= -2;
            } else {
              ensureInfoNewsIsMutable();
              this.infoNews_.addAll(other.infoNews_);
            }
            onChanged();
          }
        }
        else if (!other.infoNews_.isEmpty()) {
          if (this.infoNewsBuilder_.isEmpty()) {
            this.infoNewsBuilder_.dispose();
            this.infoNewsBuilder_ = null;
            this.infoNews_ = other.infoNews_;
            this.bitField0_ &= -2;
            this.infoNewsBuilder_ = (GeneratedMessage.alwaysUseFieldBuilders ? 
              getInfoNewsFieldBuilder() : null);
          } else {
            this.infoNewsBuilder_.addAllMessages(other.infoNews_);
          }
        }
        if (other.hasDataTime()) {
          this.bitField0_ |= 2;
          this.dataTime_ = other.dataTime_;
          onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException
      {
        InfoNewsListProto.HotInfoNewsList parsedMessage = null;
        try {
          parsedMessage = InfoNewsListProto.HotInfoNewsList.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e) {
          parsedMessage = (InfoNewsListProto.HotInfoNewsList)e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage);
        }
        return this;
      }

      private void ensureInfoNewsIsMutable() {
        if ((this.bitField0_ & 0x1) != 1) {
          this.infoNews_ = new ArrayList<>(this.infoNews_);
          this.bitField0_ |= 1;
        }
      }

      public List<InfoNewsProto.InfoNews> getInfoNewsList()
      {
        if (this.infoNewsBuilder_ == null) {
          return Collections.unmodifiableList(this.infoNews_);
        }
        return this.infoNewsBuilder_.getMessageList();
      }

      public int getInfoNewsCount()
      {
        if (this.infoNewsBuilder_ == null) {
          return this.infoNews_.size();
        }
        return this.infoNewsBuilder_.getCount();
      }

      public InfoNewsProto.InfoNews getInfoNews(int index)
      {
        if (this.infoNewsBuilder_ == null) {
          return this.infoNews_.get(index);
        }
        return this.infoNewsBuilder_.getMessage(index);
      }

      public Builder setInfoNews(int index, InfoNewsProto.InfoNews value)
      {
        if (this.infoNewsBuilder_ == null) {
          if (value == null) {
            throw new 
              NullPointerException();
          }
          ensureInfoNewsIsMutable();
          this.infoNews_.set(index, value);
          onChanged();
        } else {
          this.infoNewsBuilder_.setMessage(index, value);
        }
        return this;
      }

      public Builder setInfoNews(int index, InfoNewsProto.InfoNews.Builder builderForValue)
      {
        if (this.infoNewsBuilder_ == null) {
          ensureInfoNewsIsMutable();
          this.infoNews_.set(index, builderForValue.build());
          onChanged();
        } else {
          this.infoNewsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addInfoNews(InfoNewsProto.InfoNews value)
      {
        if (this.infoNewsBuilder_ == null) {
          if (value == null) {
            throw new 
              NullPointerException();
          }
          ensureInfoNewsIsMutable();
          this.infoNews_.add(value);
          onChanged();
        } else {
          this.infoNewsBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addInfoNews(int index, InfoNewsProto.InfoNews value)
      {
        if (this.infoNewsBuilder_ == null) {
          if (value == null) {
            throw new 
              NullPointerException();
          }
          ensureInfoNewsIsMutable();
          this.infoNews_.add(index, value);
          onChanged();
        } else {
          this.infoNewsBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addInfoNews(InfoNewsProto.InfoNews.Builder builderForValue)
      {
        if (this.infoNewsBuilder_ == null) {
          ensureInfoNewsIsMutable();
          this.infoNews_.add(builderForValue.build());
          onChanged();
        } else {
          this.infoNewsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addInfoNews(int index, InfoNewsProto.InfoNews.Builder builderForValue)
      {
        if (this.infoNewsBuilder_ == null) {
          ensureInfoNewsIsMutable();
          this.infoNews_.add(index, builderForValue.build());
          onChanged();
        } else {
          this.infoNewsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addAllInfoNews(Iterable<? extends InfoNewsProto.InfoNews> values)
      {
        if (this.infoNewsBuilder_ == null) {
          ensureInfoNewsIsMutable();
          AbstractMessageLite.Builder.addAll(values, this.infoNews_);
          onChanged();
        } else {
          this.infoNewsBuilder_.addAllMessages(values);
        }
        return this;
      }

      public Builder clearInfoNews()
      {
        if (this.infoNewsBuilder_ == null) {
          this.infoNews_ = Collections.emptyList();
          this.bitField0_ &= -2;
          onChanged();
        } else {
          this.infoNewsBuilder_.clear();
        }
        return this;
      }

      public Builder removeInfoNews(int index)
      {
        if (this.infoNewsBuilder_ == null) {
          ensureInfoNewsIsMutable();
          this.infoNews_.remove(index);
          onChanged();
        } else {
          this.infoNewsBuilder_.remove(index);
        }
        return this;
      }

      public InfoNewsProto.InfoNews.Builder getInfoNewsBuilder(int index)
      {
        return (InfoNewsProto.InfoNews.Builder)getInfoNewsFieldBuilder().getBuilder(index);
      }

      public InfoNewsProto.InfoNewsOrBuilder getInfoNewsOrBuilder(int index)
      {
        if (this.infoNewsBuilder_ == null) {
          return this.infoNews_.get(index);
        }
        return this.infoNewsBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends InfoNewsProto.InfoNewsOrBuilder> getInfoNewsOrBuilderList()
      {
        if (this.infoNewsBuilder_ != null) {
          return this.infoNewsBuilder_.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.infoNews_);
      }

      public InfoNewsProto.InfoNews.Builder addInfoNewsBuilder()
      {
        return (InfoNewsProto.InfoNews.Builder)getInfoNewsFieldBuilder().addBuilder(
          InfoNewsProto.InfoNews.getDefaultInstance());
      }

      public InfoNewsProto.InfoNews.Builder addInfoNewsBuilder(int index)
      {
        return (InfoNewsProto.InfoNews.Builder)getInfoNewsFieldBuilder().addBuilder(index, 
          InfoNewsProto.InfoNews.getDefaultInstance());
      }

      public List<InfoNewsProto.InfoNews.Builder> getInfoNewsBuilderList()
      {
        return getInfoNewsFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<InfoNewsProto.InfoNews, InfoNewsProto.InfoNews.Builder, InfoNewsProto.InfoNewsOrBuilder> getInfoNewsFieldBuilder()
      {
        if (this.infoNewsBuilder_ == null) {
          boolean isMutable = (this.bitField0_ & 0x1) == 1;
          this.infoNewsBuilder_ = 
            new RepeatedFieldBuilderV3<>(
            this.infoNews_, isMutable, getParentForChildren(), isClean());
          this.infoNews_ = null;
        }
        return this.infoNewsBuilder_;
      }

      public boolean hasDataTime()
      {
        return (this.bitField0_ & 0x2) == 2;
      }

      public String getDataTime()
      {
        Object ref = this.dataTime_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.dataTime_ = s;
          }
          return s;
        }
        return (String)ref;
      }

      public ByteString getDataTimeBytes()
      {
        Object ref = this.dataTime_;
        if ((ref instanceof String)) {
          ByteString b = 
            ByteString.copyFromUtf8((String)ref);
          this.dataTime_ = b;
          return b;
        }
        return (ByteString)ref;
      }

      public Builder setDataTime(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.dataTime_ = value;
        onChanged();
        return this;
      }

      public Builder clearDataTime() {
        this.bitField0_ &= -3;
        this.dataTime_ = InfoNewsListProto.HotInfoNewsList.getDefaultInstance().getDataTime();
        onChanged();
        return this;
      }

      public Builder setDataTimeBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.dataTime_ = value;
        onChanged();
        return this;
      }
    }
  }

  private static Descriptors.FileDescriptor descriptor;
  private static final Descriptors.Descriptor internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsList_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsList_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_com_calnetor_bdb_rrp_common_pb_HotNewsList_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_HotNewsList_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_com_calnetor_bdb_rrp_common_pb_HotInfoNewsList_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_HotInfoNewsList_fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }

  static
  {
    String[] descriptorData = {"\n\u0012InfoNewsList.proto\u0012\u001ecom.calnetor.bdb.rrp.common.pb\u001a\u000eInfoNews.proto\"Y\n\fInfoNewsList\u0012:\n\binfoNews\u0018\u0001 \u0003(\u000b2(.com.calnetor.bdb.rrp.common.pb.InfoNews\u0012\r\n\u0005count\u0018\u0002 \u0001(\u0003\"Z\n\u000bHotNewsList\u0012<\n\u000bhotNewsList\u0018\u0001 \u0003(\u000b2'.com.calnetor.bdb.rrp.common.pb.HotNews\u0012\r\n\u0005count\u0018\u0002 \u0001(\u0003\"_\n\u000fHotInfoNewsList\u0012:\n\binfoNews\u0018\u0001 \u0003(\u000b2(.com.calnetor.bdb.rrp.common.pb.InfoNews\u0012\u0010\n\bdataTime\u0018\u0002 \u0001(\tB8\n#com.calnetor.bdb.rrp.common.pb.beanB\u0011InfoNewsListProt", 
      "o"};
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = 
      new Descriptors.FileDescriptor.InternalDescriptorAssigner()
    {
      public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
      {
        InfoNewsListProto.descriptor = root;
        return null;
      }
    };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, 
      new Descriptors.FileDescriptor[] { 
      InfoNewsProto.getDescriptor() }, 
      assigner);
    internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsList_descriptor = 
      getDescriptor().getMessageTypes().get(0);
    internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
      internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsList_descriptor, 
      new String[] { "InfoNews", "Count" });
    internal_static_com_calnetor_bdb_rrp_common_pb_HotNewsList_descriptor = 
      getDescriptor().getMessageTypes().get(1);
    internal_static_com_calnetor_bdb_rrp_common_pb_HotNewsList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
      internal_static_com_calnetor_bdb_rrp_common_pb_HotNewsList_descriptor, 
      new String[] { "HotNewsList", "Count" });
    internal_static_com_calnetor_bdb_rrp_common_pb_HotInfoNewsList_descriptor = 
      getDescriptor().getMessageTypes().get(2);
    internal_static_com_calnetor_bdb_rrp_common_pb_HotInfoNewsList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
      internal_static_com_calnetor_bdb_rrp_common_pb_HotInfoNewsList_descriptor, 
      new String[] { "InfoNews", "DataTime" });
    InfoNewsProto.getDescriptor();
  }
}
