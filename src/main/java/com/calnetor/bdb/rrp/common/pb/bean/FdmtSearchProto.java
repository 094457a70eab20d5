/*
 * Defines three nested protobuf message types with their builders: FdmtSearch holds two optional
 * strings and a repeated list of FdmtSearchDetailList entries, and each entry holds a repeated
 * list of FdmtSearchDetail values, each made of a name and two doubles. Bytes come in through each
 * type's PARSER, whose private stream constructor reads tags until end of input and hands
 * message-typed fields to the nested type's PARSER. Output goes through getSerializedSize, which
 * caches sizes, and then writeTo. Builders collect values and pass them to immutable messages in
 * buildPartial, sharing lists copy-on-write. The outer class's static block builds the descriptors
 * and accessor tables that the reflective methods of every message and builder read.
 */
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FdmtSearchProto
{
	/**
	 * Private so the holder is never instantiated; everything it offers is static or a nested
	 * type.
	 */
	private FdmtSearchProto()
	{
	}

	/**
	 * Leaves the registry unchanged because none of the types declared here have extensions to
	 * add.
	 */
	public static void registerAllExtensions(final ExtensionRegistry registry)
	{
	}

	/**
	 * Read view shared by FdmtSearch and FdmtSearch.Builder, so code can read fields from either
	 * one without building first; the has methods report presence separately from the value, and
	 * an absent string reads as the empty default.
	 */
	public interface FdmtSearchOrBuilder extends MessageOrBuilder
	{
		boolean hasPeriodDate();

		String getPeriodDate();

		/**
		 * Returns the UTF-8 bytes of the same stored value that getPeriodDate decodes, so the two
		 * getters never disagree.
		 */
		ByteString getPeriodDateBytes();

		boolean hasReportName();

		String getReportName();

		ByteString getReportNameBytes();

		/**
		 * The Datas accessors expose the repeated third field in wire order; in both
		 * implementations here getDatas(index) indexes a list, so valid indices run from 0 to
		 * getDatasCount() minus one.
		 */
		List<FdmtSearchDetailList> getDatasList();

		FdmtSearchDetailList getDatas(int index);

		int getDatasCount();

		/**
		 * The OrBuilder variants let a builder hand out live nested builders when it has them,
		 * while a message returns its plain entries.
		 */
		List<? extends FdmtSearchDetailListOrBuilder> getDatasOrBuilderList();

		FdmtSearchDetailListOrBuilder getDatasOrBuilder(int index);
	}

	/**
	 * Read view of one FdmtSearch entry, which carries only the repeated FdmtSearchDetail field,
	 * so each entry is a group of details.
	 */
	public interface FdmtSearchDetailListOrBuilder extends MessageOrBuilder
	{
		List<FdmtSearchDetail> getInerDatasList();

		FdmtSearchDetail getInerDatas(int index);

		int getInerDatasCount();

		List<? extends FdmtSearchDetailOrBuilder> getInerDatasOrBuilderList();

		FdmtSearchDetailOrBuilder getInerDatasOrBuilder(int index);
	}

	/**
	 * Read view of one detail: a name plus two doubles, each with its own presence bit so an
	 * explicit zero can be told apart from an unset field.
	 */
	public interface FdmtSearchDetailOrBuilder extends MessageOrBuilder
	{
		boolean hasName();

		String getName();

		ByteString getNameBytes();

		boolean hasValue();

		double getValue();

		boolean hasYoy();

		double getYoy();
	}

	/**
	 * Immutable top-level message: after construction its fields change only through the lazy
	 * String/ByteString caching in the string getters, so any edit goes through toBuilder, the
	 * builder's setters and build.
	 */
	public static final class FdmtSearch extends com.google.protobuf.GeneratedMessage
			implements FdmtSearchOrBuilder
	{
		private static final long serialVersionUID = 0L;

		/**
		 * Used by buildPartial; only the unknown fields are taken here, and buildPartial copies
		 * the declared fields and presence bits straight after.
		 */
		private FdmtSearch(final GeneratedMessage.Builder<?> builder)
		{
			super(builder);

			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only for the default instance; it skips initFields, so the static block at the end
		 * of this class must call initFields before the instance is returned by anyone.
		 */
		private FdmtSearch(final boolean noInit)
		{
			this.unknownFields = UnknownFieldSet
					.getDefaultInstance();
		}

		/**
		 * Shared empty message; mergeFrom compares against it by identity to skip merging a
		 * message with nothing set.
		 */
		private static final FdmtSearch defaultInstance;

		public static FdmtSearch getDefaultInstance()
		{
			return defaultInstance;
		}

		public FdmtSearch getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		/**
		 * Fields read from the wire whose tags this type does not list; writeTo and
		 * getSerializedSize add them back, so they survive a parse and re-serialize round trip.
		 */
		private final UnknownFieldSet unknownFields;
		@Override
		public final UnknownFieldSet
		getUnknownFields() {
			return this.unknownFields;
		}
		/**
		 * Parses one message, reading tag after tag until end of input; a repeated occurrence of a
		 * string field overwrites the earlier value, while each occurrence of field 3 appends one
		 * more entry.
		 */
		private FdmtSearch(
				final CodedInputStream input,
				final ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
		{
			this.initFields();
			// Local bit 0x4 records that datas_ has been swapped for a private ArrayList during
			// this parse; it is separate from bitField0_ and ensures the list is created once and
			// frozen in finally.
			int mutable_bitField0_ = 0;
			final UnknownFieldSet.Builder unknownFields =
					UnknownFieldSet.newBuilder();
			try
			{
				boolean done = false;
				while (!done)
				{
					// readTag returns 0 at end of input; otherwise the tag is the field number
					// shifted left three bits, plus the wire type in the low three bits.
					final int tag = input.readTag();
					switch (tag)
					{
						// Zero means the input is used up, which ends a well-formed message.
						case 0:
							done = true;
							break;
						// Any tag not listed below is stored in unknownFields; parseUnknownField
						// returns false on an end-group tag, which also ends this message.
						default:
						{
							if (!this.parseUnknownField(input, unknownFields,
									extensionRegistry, tag))
							{
								done = true;
							}
							break;
						}
						// Tag 10 is field 1 (1 << 3 = 8) plus wire type 2, length-delimited; the
						// bytes are kept undecoded and turned into a String only when
						// getPeriodDate is called.
						case 10:
						{
							final ByteString bs = input.readBytes();
							this.bitField0_ |= 0x00000001;
							this.periodDate_ = bs;
							break;
						}
						// Tag 18 is field 2 (2 << 3 = 16) plus wire type 2, stored as raw bytes
						// the same way.
						case 18:
						{
							final ByteString bs = input.readBytes();
							this.bitField0_ |= 0x00000002;
							this.reportName_ = bs;
							break;
						}
						// Tag 26 is field 3 (3 << 3 = 24) plus wire type 2; each occurrence holds
						// one nested FdmtSearchDetailList, parsed by that type's PARSER within its
						// length prefix.
						case 26:
						{
							// The first entry replaces the shared immutable empty list from
							// initFields with a fresh ArrayList; later entries reuse that list.
							if ((mutable_bitField0_ & 0x00000004) != 0x00000004)
							{
								this.datas_ = new ArrayList<FdmtSearchDetailList>();
								mutable_bitField0_ |= 0x00000004;
							}
							this.datas_.add(input.readMessage(FdmtSearchDetailList.PARSER, extensionRegistry));
							break;
						}
					}
				}
			}
			catch (InvalidProtocolBufferException e)
			{
				// Attaches the partly filled message so a caller such as Builder.mergeFrom can
				// keep the fields read before the failure.
				throw e.setUnfinishedMessage(this);
			}
			catch (IOException e)
			{
				// Other I/O errors are rewrapped so this constructor only ever throws
				// InvalidProtocolBufferException, still carrying the partial message.
				throw new InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			}
			finally
			{
				// Runs on success and failure alike, so even the unfinished message attached to an
				// exception holds an unmodifiable list and a built unknown-field set.
				if ((mutable_bitField0_ & 0x00000004) == 0x00000004)
				{
					this.datas_ = Collections.unmodifiableList(this.datas_);
				}
				this.unknownFields = unknownFields.build();
				this.makeExtensionsImmutable();
			}
		}

		/**
		 * Reads a static field of the outer class, so calling it first triggers the outer class's
		 * static block, which fills the descriptor before it is returned.
		 */
		public static final Descriptors.Descriptor
		getDescriptor()
		{
			return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearch_descriptor;
		}

		/**
		 * Reflective access in GeneratedMessage goes through this table;
		 * ensureFieldAccessorsInitialized binds the field names listed in the outer static block
		 * to this class's and its Builder's methods on first use.
		 */
		@Override
		protected FieldAccessorTable
		internalGetFieldAccessorTable()
		{
			return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearch_fieldAccessorTable
					.ensureFieldAccessorsInitialized(FdmtSearch.class,
							FdmtSearch.Builder.class);
		}

		/**
		 * Every static parseFrom variant below routes through this object; it delegates to the
		 * stream constructor, while the AbstractParser wrappers add the end-of-input and
		 * isInitialized checks.
		 */
		public static Parser<FdmtSearch> PARSER =
				new AbstractParser<FdmtSearch>()
				{
					@Override
					public FdmtSearch parsePartialFrom(
							final CodedInputStream input,
							final ExtensionRegistryLite extensionRegistry)
							throws InvalidProtocolBufferException
					{
						return new FdmtSearch(input, extensionRegistry);
					}
				};

		@Override
		public Parser<FdmtSearch> getParserForType()
		{
			return PARSER;
		}

		/**
		 * Presence bits for the message: 0x1 for periodDate and 0x2 for reportName; the repeated
		 * datas field needs no bit because an empty list already means absent.
		 */
		private int bitField0_;
		public static final int PERIODDATE_FIELD_NUMBER = 1;
		/**
		 * Holds either a String or a ByteString; the getters convert between the two on demand and
		 * cache the converted form back here.
		 */
		private Object periodDate_;

		@Override
		public boolean hasPeriodDate()
		{
			return ((this.bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * Decodes stored wire bytes as UTF-8 and caches the String only when the bytes are valid,
		 * so invalid input keeps its exact bytes for getPeriodDateBytes and writeTo, at the cost
		 * of decoding again on each call.
		 */
		@Override
		public String getPeriodDate()
		{
			final Object ref = this.periodDate_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					this.periodDate_ = s;
				}
				return s;
			}
		}

		/**
		 * Encodes a cached String to UTF-8 once and keeps the ByteString, which writeTo and
		 * getSerializedSize then reuse without encoding again.
		 */
		@Override
		public ByteString
		getPeriodDateBytes()
		{
			final Object ref = this.periodDate_;
			if (ref instanceof String)
			{
				final ByteString b =
						ByteString.copyFromUtf8((String) ref);
				this.periodDate_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}

		public static final int REPORTNAME_FIELD_NUMBER = 2;
		private Object reportName_;

		@Override
		public boolean hasReportName()
		{
			return ((this.bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * Same lazy decoding and caching as getPeriodDate, applied to field 2; getReportNameBytes
		 * below mirrors getPeriodDateBytes.
		 */
		@Override
		public String getReportName()
		{
			final Object ref = this.reportName_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					this.reportName_ = s;
				}
				return s;
			}
		}

		@Override
		public ByteString
		getReportNameBytes()
		{
			final Object ref = this.reportName_;
			if (ref instanceof String)
			{
				final ByteString b =
						ByteString.copyFromUtf8((String) ref);
				this.reportName_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}

		public static final int DATAS_FIELD_NUMBER = 3;
		/**
		 * An unmodifiable list in every path shown: the shared empty list from initFields, the
		 * list the parser freezes, or the list Builder.buildPartial hands over frozen or built by
		 * the nested builder.
		 */
		private List<FdmtSearchDetailList> datas_;

		/**
		 * Returns the stored list itself rather than a copy; callers cannot change it because it
		 * is unmodifiable.
		 */
		@Override
		public List<FdmtSearchDetailList> getDatasList()
		{
			return this.datas_;
		}

		@Override
		public List<? extends FdmtSearchDetailListOrBuilder>
		getDatasOrBuilderList()
		{
			return this.datas_;
		}

		@Override
		public int getDatasCount()
		{
			return this.datas_.size();
		}

		@Override
		public FdmtSearchDetailList getDatas(final int index)
		{
			return this.datas_.get(index);
		}

		@Override
		public FdmtSearchDetailListOrBuilder getDatasOrBuilder(
				final int index)
		{
			return this.datas_.get(index);
		}

		/**
		 * Sets the values absent fields report: empty strings and the shared empty list; it runs
		 * before parsing and for the default instance.
		 */
		private void initFields()
		{
			this.periodDate_ = "";
			this.reportName_ = "";
			this.datas_ = Collections.emptyList();
		}
		/**
		 * -1 means not yet checked, 1 true and 0 false; with no required fields in any of these
		 * types the check always settles on 1.
		 */
		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized()
		{
			final byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized != -1)
			{
				return isInitialized == 1;
			}

			this.memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Writes only fields whose presence bit is set, then the datas entries and the unknown
		 * fields, in field-number order.
		 */
		@Override
		public void writeTo(final CodedOutputStream output)
				throws IOException
		{
			// Computing the size first fills the memoized sizes of the nested messages, which
			// writeMessage reads to emit each length prefix before the entry's own bytes.
			this.getSerializedSize();
			// A field set to the empty string still has its bit and is written as a zero-length
			// value; an unset field is not written at all.
			if ((this.bitField0_ & 0x00000001) == 0x00000001)
			{
				output.writeBytes(1, this.getPeriodDateBytes());
			}
			if ((this.bitField0_ & 0x00000002) == 0x00000002)
			{
				output.writeBytes(2, this.getReportNameBytes());
			}
			// Entries are written in list order, each as its own field 3 record, matching how the
			// parser appends them on the way back in.
			for (int i = 0; i < this.datas_.size(); i++)
			{
				output.writeMessage(3, this.datas_.get(i));
			}
			this.getUnknownFields().writeTo(output);
		}

		/**
		 * -1 until getSerializedSize first runs; the size is kept because the message's fields do
		 * not change after construction.
		 */
		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize()
		{
			int size = this.memoizedSerializedSize;
			if (size != -1)
			{
				return size;
			}

			size = 0;
			// For example a 4-byte periodDate costs 1 tag byte, 1 length byte and 4 data bytes, so
			// 6 bytes in all.
			if ((this.bitField0_ & 0x00000001) == 0x00000001)
			{
				size += CodedOutputStream
						.computeBytesSize(1, this.getPeriodDateBytes());
			}
			if ((this.bitField0_ & 0x00000002) == 0x00000002)
			{
				size += CodedOutputStream
						.computeBytesSize(2, this.getReportNameBytes());
			}
			// Each entry costs a tag byte, a varint length prefix and the entry's own size; an
			// entry of 10 bytes adds 1 + 1 + 10 = 12.
			for (int i = 0; i < this.datas_.size(); i++)
			{
				size += CodedOutputStream
						.computeMessageSize(3, this.datas_.get(i));
			}
			size += this.getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Delegates to GeneratedMessage so Java serialization stores the message in its protobuf
		 * byte form rather than field by field.
		 */
		@Override
		protected Object writeReplace()
				throws ObjectStreamException
		{
			return super.writeReplace();
		}

		/**
		 * The parseFrom overloads differ only in input form and whether an extension registry is
		 * given; all of them go through PARSER and throw when the bytes are malformed.
		 */
		public static FdmtSearch parseFrom(final ByteString data)
				throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}

		public static FdmtSearch parseFrom(
				final ByteString data,
				final ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static FdmtSearch parseFrom(final byte[] data)
				throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}

		public static FdmtSearch parseFrom(
				final byte[] data,
				final ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static FdmtSearch parseFrom(final InputStream input)
				throws IOException
		{
			return PARSER.parseFrom(input);
		}

		public static FdmtSearch parseFrom(
				final InputStream input,
				final ExtensionRegistryLite extensionRegistry)
				throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * The delimited variants first read a varint length and then parse exactly that many
		 * bytes, so several messages can follow one another in one stream; they return null at a
		 * clean end of stream.
		 */
		public static FdmtSearch parseDelimitedFrom(final InputStream input)
				throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}

		public static FdmtSearch parseDelimitedFrom(
				final InputStream input,
				final ExtensionRegistryLite extensionRegistry)
				throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static FdmtSearch parseFrom(final CodedInputStream input)
				throws IOException
		{
			return PARSER.parseFrom(input);
		}

		public static FdmtSearch parseFrom(
				final CodedInputStream input,
				final ExtensionRegistryLite extensionRegistry)
				throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Starts from an empty builder; newBuilder(prototype) and toBuilder below copy an existing
		 * message into one by merging.
		 */
		public static Builder newBuilder()
		{
			return Builder.create();
		}

		@Override
		public Builder newBuilderForType()
		{
			return newBuilder();
		}

		/**
		 * Merging into a fresh builder copies only the strings whose presence bits are set, plus
		 * every datas entry and the unknown fields.
		 */
		public static Builder newBuilder(final FdmtSearch prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		/**
		 * Used when this message sits inside a parent builder, so edits made through the child
		 * builder mark the parent as changed.
		 */
		@Override
		protected Builder newBuilderForType(final BuilderParent parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Mutable counterpart of FdmtSearch; its datas field lives either in datas_ or, once a
		 * nested builder has been requested, in datasBuilder_, and each list method either checks
		 * which one is in use or forces the nested-builder form.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
				implements FdmtSearchOrBuilder
		{
			public static final Descriptors.Descriptor
			getDescriptor()
			{
				return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearch_descriptor;
			}

			@Override
			protected FieldAccessorTable
			internalGetFieldAccessorTable()
			{
				return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearch_fieldAccessorTable
						.ensureFieldAccessorsInitialized(FdmtSearch.class,
								Builder.class);
			}

			private Builder()
			{
				super();
				this.maybeForceBuilderInitialization();
			}

			private Builder(final BuilderParent parent)
			{
				super(parent);
				this.maybeForceBuilderInitialization();
			}

			/**
			 * When the library's alwaysUseFieldBuilders switch is on, the nested-builder form of
			 * datas is created at once instead of on first demand.
			 */
			private void maybeForceBuilderInitialization()
			{
				if (FdmtSearch.alwaysUseFieldBuilders)
				{
					this.getDatasFieldBuilder();
				}
			}

			private static Builder create()
			{
				return new Builder();
			}

			/**
			 * Resets both strings to empty, clears their presence bits and empties datas; with a
			 * nested builder active the entries are cleared inside it, so the builder stays in
			 * nested mode.
			 */
			@Override
			public Builder clear()
			{
				super.clear();
				this.periodDate_ = "";
				this.bitField0_ = (this.bitField0_ & ~0x00000001);
				this.reportName_ = "";
				this.bitField0_ = (this.bitField0_ & ~0x00000002);
				if (this.datasBuilder_ == null)
				{
					this.datas_ = Collections.emptyList();
					this.bitField0_ = (this.bitField0_ & ~0x00000004);
				}
				else
				{
					this.datasBuilder_.clear();
				}
				return this;
			}

			/**
			 * Copies through buildPartial, which also freezes this builder's list; the next edit
			 * here then makes its own copy, so the clone and the original never share a list
			 * either one can change.
			 */
			@Override
			public Builder clone()
			{
				return create().mergeFrom(this.buildPartial());
			}

			@Override
			public Descriptors.Descriptor
			getDescriptorForType()
			{
				return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearch_descriptor;
			}

			@Override
			public FdmtSearch getDefaultInstanceForType()
			{
				return FdmtSearch.getDefaultInstance();
			}

			/**
			 * isInitialized on the result always returns true here, so build never throws and
			 * gives the same message as buildPartial.
			 */
			@Override
			public FdmtSearch build()
			{
				final FdmtSearch result = this.buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies the values into a new message and carries over presence bits 0x1 and 0x2
			 * only; the builder's bit 0x4 means "datas_ is a private mutable list" and has no
			 * meaning on the message.
			 */
			@Override
			public FdmtSearch buildPartial()
			{
				final FdmtSearch result = new FdmtSearch(this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x00000001) == 0x00000001)
				{
					to_bitField0_ |= 0x00000001;
				}
				// The string is copied whether or not its bit is set; an absent field holds the
				// empty default, and the cleared bit keeps it out of writeTo.
				result.periodDate_ = this.periodDate_;
				if ((from_bitField0_ & 0x00000002) == 0x00000002)
				{
					to_bitField0_ |= 0x00000002;
				}
				result.reportName_ = this.reportName_;
				if (this.datasBuilder_ == null)
				{
					// The private list is frozen and the mutable bit dropped so the message and
					// the builder can share it; any later builder edit goes through
					// ensureDatasIsMutable and copies first.
					if ((this.bitField0_ & 0x00000004) == 0x00000004)
					{
						this.datas_ = Collections.unmodifiableList(this.datas_);
						this.bitField0_ = (this.bitField0_ & ~0x00000004);
					}
					result.datas_ = this.datas_;
				}
				else
				{
					result.datas_ = this.datasBuilder_.build();
				}
				result.bitField0_ = to_bitField0_;
				// Marks this builder clean so the next change made to it notifies its parent
				// builder again.
				this.onBuilt();
				return result;
			}

			/**
			 * A message of any other type falls back to the base class's reflective merge, which
			 * matches fields through their descriptors.
			 */
			@Override
			public Builder mergeFrom(final Message other)
			{
				if (other instanceof FdmtSearch)
				{
					return this.mergeFrom((FdmtSearch) other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Set strings in other overwrite this builder's; datas entries are appended after the
			 * existing ones, so merging 2 entries into 3 gives 5 in that order.
			 */
			public Builder mergeFrom(final FdmtSearch other)
			{
				// The default instance has nothing set, so merging it is skipped by an identity
				// check.
				if (other == FdmtSearch.getDefaultInstance())
				{
					return this;
				}
				if (other.hasPeriodDate())
				{
					this.bitField0_ |= 0x00000001;
					this.periodDate_ = other.periodDate_;
					this.onChanged();
				}
				if (other.hasReportName())
				{
					this.bitField0_ |= 0x00000002;
					this.reportName_ = other.reportName_;
					this.onChanged();
				}
				if (this.datasBuilder_ == null)
				{
					if (!other.datas_.isEmpty())
					{
						// When this builder's list is empty it simply takes other's unmodifiable
						// list by reference; the cleared mutable bit makes the next edit copy it
						// first.
						if (this.datas_.isEmpty())
						{
							this.datas_ = other.datas_;
							this.bitField0_ = (this.bitField0_ & ~0x00000004);
						}
						else
						{
							this.ensureDatasIsMutable();
							this.datas_.addAll(other.datas_);
						}
						this.onChanged();
					}
				}
				else
				{
					if (!other.datas_.isEmpty())
					{
						// An empty nested builder is dropped so other's list can be adopted by
						// reference in the same way; a new nested builder is made only when
						// alwaysUseFieldBuilders is on.
						if (this.datasBuilder_.isEmpty())
						{
							this.datasBuilder_.dispose();
							this.datasBuilder_ = null;
							this.datas_ = other.datas_;
							this.bitField0_ = (this.bitField0_ & ~0x00000004);
							this.datasBuilder_ =
									FdmtSearch.alwaysUseFieldBuilders ?
											this.getDatasFieldBuilder() : null;
						}
						else
						{
							this.datasBuilder_.addAllMessages(other.datas_);
						}
					}
				}
				// Unknown fields from other are merged too, so they reach the message built later.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			@Override
			public final boolean isInitialized()
			{
				return true;
			}

			/**
			 * Parses a whole message from the stream and merges it, so fields in the stream
			 * overwrite or append to the builder's values rather than replacing the builder.
			 */
			@Override
			public Builder mergeFrom(
					final CodedInputStream input,
					final ExtensionRegistryLite extensionRegistry)
					throws IOException
			{
				FdmtSearch parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e)
				{
					// On a parse failure the partly read message is still merged in the finally
					// block before the exception is rethrown.
					parsedMessage = (FdmtSearch) e.getUnfinishedMessage();
					throw e;
				}
				finally
				{
					if (parsedMessage != null)
					{
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder presence bits: 0x1 periodDate, 0x2 reportName, and 0x4 meaning datas_ is a
			 * private ArrayList this builder may change in place.
			 */
			private int bitField0_;

			/**
			 * Starts as the empty String and, like the message field, holds either a String or a
			 * ByteString.
			 */
			private Object periodDate_ = "";

			public boolean hasPeriodDate()
			{
				return ((this.bitField0_ & 0x00000001) == 0x00000001);
			}

			/**
			 * Same decode-and-cache rule as the message getter: only valid UTF-8 is cached as a
			 * String.
			 */
			public String getPeriodDate()
			{
				final Object ref = this.periodDate_;
				if (!(ref instanceof String))
				{
					final ByteString bs = (ByteString) ref;
					final String s = bs.toStringUtf8();
					if (bs.isValidUtf8())
					{
						this.periodDate_ = s;
					}
					return s;
				}
				else
				{
					return (String) ref;
				}
			}

			public ByteString
			getPeriodDateBytes()
			{
				final Object ref = this.periodDate_;
				if (ref instanceof String)
				{
					final ByteString b =
							ByteString.copyFromUtf8((String) ref);
					this.periodDate_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}

			/**
			 * Null is rejected before any state changes; an empty string is accepted and marks the
			 * field present.
			 */
			public Builder setPeriodDate(
					final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000001;
				this.periodDate_ = value;
				this.onChanged();
				return this;
			}

			/**
			 * Drops the presence bit and restores the empty default read from the default
			 * instance.
			 */
			public Builder clearPeriodDate()
			{
				this.bitField0_ = (this.bitField0_ & ~0x00000001);
				this.periodDate_ = getDefaultInstance().getPeriodDate();
				this.onChanged();
				return this;
			}

			/**
			 * Stores the bytes as given, without checking UTF-8; getPeriodDate decodes them when
			 * read.
			 */
			public Builder setPeriodDateBytes(
					final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000001;
				this.periodDate_ = value;
				this.onChanged();
				return this;
			}

			private Object reportName_ = "";

			public boolean hasReportName()
			{
				return ((this.bitField0_ & 0x00000002) == 0x00000002);
			}

			public String getReportName()
			{
				final Object ref = this.reportName_;
				if (!(ref instanceof String))
				{
					final ByteString bs = (ByteString) ref;
					final String s = bs.toStringUtf8();
					if (bs.isValidUtf8())
					{
						this.reportName_ = s;
					}
					return s;
				}
				else
				{
					return (String) ref;
				}
			}

			public ByteString
			getReportNameBytes()
			{
				final Object ref = this.reportName_;
				if (ref instanceof String)
				{
					final ByteString b =
							ByteString.copyFromUtf8((String) ref);
					this.reportName_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}

			/**
			 * Same null check and presence marking as setPeriodDate, for field 2.
			 */
			public Builder setReportName(
					final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000002;
				this.reportName_ = value;
				this.onChanged();
				return this;
			}

			/**
			 * Clears bit 0x2 and restores the empty default, as clearPeriodDate does for field 1.
			 */
			public Builder clearReportName()
			{
				this.bitField0_ = (this.bitField0_ & ~0x00000002);
				this.reportName_ = getDefaultInstance().getReportName();
				this.onChanged();
				return this;
			}

			public Builder setReportNameBytes(
					final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000002;
				this.reportName_ = value;
				this.onChanged();
				return this;
			}

			/**
			 * Starts as the shared immutable empty list; becomes null once getDatasFieldBuilder
			 * hands the entries to datasBuilder_.
			 */
			private List<FdmtSearchDetailList> datas_ = Collections.emptyList();

			/**
			 * Copy-on-write: before the first edit the current list, which may be shared with a
			 * built message or a merged one, is copied into a private ArrayList and bit 0x4 is
			 * set, so later edits skip the copy.
			 */
			private void ensureDatasIsMutable()
			{
				if ((this.bitField0_ & 0x00000004) != 0x00000004)
				{
					this.datas_ = new ArrayList<FdmtSearchDetailList>(this.datas_);
					this.bitField0_ |= 0x00000004;
				}
			}

			/**
			 * Created lazily by getDatasFieldBuilder; once non-null it owns the entries and datas_
			 * is no longer read.
			 */
			private RepeatedFieldBuilder<
					FdmtSearchDetailList, FdmtSearchDetailList.Builder, FdmtSearchDetailListOrBuilder>
					datasBuilder_;

			/**
			 * Wraps the plain list as unmodifiable so callers cannot change it behind the
			 * copy-on-write bookkeeping.
			 */
			public List<FdmtSearchDetailList> getDatasList()
			{
				if (this.datasBuilder_ == null)
				{
					return Collections.unmodifiableList(this.datas_);
				}
				else
				{
					return this.datasBuilder_.getMessageList();
				}
			}

			public int getDatasCount()
			{
				if (this.datasBuilder_ == null)
				{
					return this.datas_.size();
				}
				else
				{
					return this.datasBuilder_.getCount();
				}
			}

			public FdmtSearchDetailList getDatas(
					final int index)
			{
				if (this.datasBuilder_ == null)
				{
					return this.datas_.get(index);
				}
				else
				{
					return this.datasBuilder_.getMessage(index);
				}
			}

			/**
			 * Replaces the entry at index, copying a shared list first; in the plain-list path an
			 * index outside the list throws from List.set.
			 */
			public Builder setDatas(
					final int index, final FdmtSearchDetailList value)
			{
				if (this.datasBuilder_ == null)
				{
					if (value == null)
					{
						throw new NullPointerException();
					}
					this.ensureDatasIsMutable();
					this.datas_.set(index, value);
					this.onChanged();
				}
				else
				{
					this.datasBuilder_.setMessage(index, value);
				}
				return this;
			}

			/**
			 * The given builder is built right away, so later changes to builderForValue do not
			 * reach the stored entry.
			 */
			public Builder setDatas(
					final int index, final FdmtSearchDetailList.Builder builderForValue)
			{
				if (this.datasBuilder_ == null)
				{
					this.ensureDatasIsMutable();
					this.datas_.set(index, builderForValue.build());
					this.onChanged();
				}
				else
				{
					this.datasBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addDatas(final FdmtSearchDetailList value)
			{
				if (this.datasBuilder_ == null)
				{
					if (value == null)
					{
						throw new NullPointerException();
					}
					this.ensureDatasIsMutable();
					this.datas_.add(value);
					this.onChanged();
				}
				else
				{
					this.datasBuilder_.addMessage(value);
				}
				return this;
			}

			/**
			 * Inserts at index and shifts later entries up by one; an index equal to the count
			 * appends.
			 */
			public Builder addDatas(
					final int index, final FdmtSearchDetailList value)
			{
				if (this.datasBuilder_ == null)
				{
					if (value == null)
					{
						throw new NullPointerException();
					}
					this.ensureDatasIsMutable();
					this.datas_.add(index, value);
					this.onChanged();
				}
				else
				{
					this.datasBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addDatas(
					final FdmtSearchDetailList.Builder builderForValue)
			{
				if (this.datasBuilder_ == null)
				{
					this.ensureDatasIsMutable();
					this.datas_.add(builderForValue.build());
					this.onChanged();
				}
				else
				{
					this.datasBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public Builder addDatas(
					final int index, final FdmtSearchDetailList.Builder builderForValue)
			{
				if (this.datasBuilder_ == null)
				{
					this.ensureDatasIsMutable();
					this.datas_.add(index, builderForValue.build());
					this.onChanged();
				}
				else
				{
					this.datasBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * Makes the list private first, then appends every element of values in iteration
			 * order.
			 */
			public Builder addAllDatas(
					final Iterable<? extends FdmtSearchDetailList> values)
			{
				if (this.datasBuilder_ == null)
				{
					this.ensureDatasIsMutable();
					AbstractMessageLite.Builder.addAll(values, this.datas_);
					this.onChanged();
				}
				else
				{
					this.datasBuilder_.addAllMessages(values);
				}
				return this;
			}

			/**
			 * Goes back to the shared empty list and drops the mutable bit, so the next add
			 * allocates a fresh private list.
			 */
			public Builder clearDatas()
			{
				if (this.datasBuilder_ == null)
				{
					this.datas_ = Collections.emptyList();
					this.bitField0_ = (this.bitField0_ & ~0x00000004);
					this.onChanged();
				}
				else
				{
					this.datasBuilder_.clear();
				}
				return this;
			}

			/**
			 * Copies a shared list first, then removes the entry; later entries shift down by one.
			 */
			public Builder removeDatas(final int index)
			{
				if (this.datasBuilder_ == null)
				{
					this.ensureDatasIsMutable();
					this.datas_.remove(index);
					this.onChanged();
				}
				else
				{
					this.datasBuilder_.remove(index);
				}
				return this;
			}

			/**
			 * Switches this builder's datas field to nested-builder mode for good; edits made
			 * through the returned builder show up in this builder's list and in later builds.
			 */
			public FdmtSearchDetailList.Builder getDatasBuilder(
					final int index)
			{
				return this.getDatasFieldBuilder().getBuilder(index);
			}

			public FdmtSearchDetailListOrBuilder getDatasOrBuilder(
					final int index)
			{
				if (this.datasBuilder_ == null)
				{
					return this.datas_.get(index);
				}
				else
				{
					return this.datasBuilder_.getMessageOrBuilder(index);
				}
			}

			public List<? extends FdmtSearchDetailListOrBuilder>
			getDatasOrBuilderList()
			{
				if (this.datasBuilder_ != null)
				{
					return this.datasBuilder_.getMessageOrBuilderList();
				}
				else
				{
					return Collections.unmodifiableList(this.datas_);
				}
			}

			/**
			 * Appends a new empty entry and returns its builder so the entry can be filled in
			 * place.
			 */
			public FdmtSearchDetailList.Builder addDatasBuilder()
			{
				return this.getDatasFieldBuilder().addBuilder(
						FdmtSearchDetailList.getDefaultInstance());
			}

			public FdmtSearchDetailList.Builder addDatasBuilder(
					final int index)
			{
				return this.getDatasFieldBuilder().addBuilder(
						index, FdmtSearchDetailList.getDefaultInstance());
			}

			/**
			 * Returns the builders of all entries, forcing nested-builder mode as getDatasBuilder
			 * does.
			 */
			public List<FdmtSearchDetailList.Builder>
			getDatasBuilderList()
			{
				return this.getDatasFieldBuilder().getBuilderList();
			}

			/**
			 * Hands the current list and its ownership flag to a RepeatedFieldBuilder, then nulls
			 * datas_ so the two stores cannot drift apart; the parent and clean state let nested
			 * edits mark this builder changed.
			 */
			private RepeatedFieldBuilder<
					FdmtSearchDetailList, FdmtSearchDetailList.Builder, FdmtSearchDetailListOrBuilder>
			getDatasFieldBuilder() {
				if (this.datasBuilder_ == null)
				{
					this.datasBuilder_ = new RepeatedFieldBuilder<FdmtSearchDetailList, FdmtSearchDetailList.Builder, FdmtSearchDetailListOrBuilder>(
							this.datas_,
							(this.bitField0_ & 0x00000004) == 0x00000004,
							this.getParentForChildren(), this.isClean());
					this.datas_ = null;
				}
				return this.datasBuilder_;
			}
		}

		/**
		 * Builds the shared default without parsing: the no-init constructor followed by
		 * initFields, giving empty strings and an empty list.
		 */
		static
		{
			defaultInstance = new FdmtSearch(true);
			defaultInstance.initFields();
		}
	}

	/**
	 * Immutable middle level: one entry of FdmtSearch's datas, holding only the repeated inerDatas
	 * field of FdmtSearchDetail values, so it has no presence bits of its own.
	 */
	public static final class FdmtSearchDetailList extends com.google.protobuf.GeneratedMessage
			implements FdmtSearchDetailListOrBuilder
	{
		private static final long serialVersionUID = 0L;

		/**
		 * Used by buildPartial, which sets inerDatas_ right after the unknown fields are taken
		 * here.
		 */
		private FdmtSearchDetailList(final GeneratedMessage.Builder<?> builder)
		{
			super(builder);

			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only for the default instance; the static block at the end of this class calls
		 * initFields on it.
		 */
		private FdmtSearchDetailList(final boolean noInit)
		{
			this.unknownFields = UnknownFieldSet
					.getDefaultInstance();
		}

		private static final FdmtSearchDetailList defaultInstance;

		public static FdmtSearchDetailList getDefaultInstance()
		{
			return defaultInstance;
		}

		public FdmtSearchDetailList getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		private final UnknownFieldSet unknownFields;
		@Override
		public final UnknownFieldSet
		getUnknownFields() {
			return this.unknownFields;
		}
		/**
		 * Reads until end of input, appending one FdmtSearchDetail for each tag 10 and keeping any
		 * other tag as an unknown field.
		 */
		private FdmtSearchDetailList(
				final CodedInputStream input,
				final ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
		{
			this.initFields();
			// Local flag 0x1 marks that inerDatas_ now holds a fresh ArrayList made during this
			// parse, so finally knows to freeze it.
			int mutable_bitField0_ = 0;
			final UnknownFieldSet.Builder unknownFields =
					UnknownFieldSet.newBuilder();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
						{
							if (!this.parseUnknownField(input, unknownFields,
									extensionRegistry, tag))
							{
								done = true;
							}
							break;
						}
						// Tag 10 is field 1 with wire type 2; each nested detail is parsed by
						// FdmtSearchDetail.PARSER within the length its prefix gives.
						case 10:
						{
							if ((mutable_bitField0_ & 0x00000001) != 0x00000001)
							{
								this.inerDatas_ = new ArrayList<FdmtSearchDetail>();
								mutable_bitField0_ |= 0x00000001;
							}
							this.inerDatas_.add(input.readMessage(FdmtSearchDetail.PARSER, extensionRegistry));
							break;
						}
					}
				}
			}
			catch (InvalidProtocolBufferException e)
			{
				// The partial message travels with the exception so a builder can merge what was
				// read before the failure.
				throw e.setUnfinishedMessage(this);
			}
			catch (IOException e)
			{
				throw new InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			}
			finally
			{
				// Freezes the list on every exit path, including failures, so no caller ever
				// receives a changeable list.
				if ((mutable_bitField0_ & 0x00000001) == 0x00000001)
				{
					this.inerDatas_ = Collections.unmodifiableList(this.inerDatas_);
				}
				this.unknownFields = unknownFields.build();
				this.makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor
		getDescriptor()
		{
			return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetailList_descriptor;
		}

		@Override
		protected FieldAccessorTable
		internalGetFieldAccessorTable()
		{
			return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetailList_fieldAccessorTable
					.ensureFieldAccessorsInitialized(FdmtSearchDetailList.class,
							FdmtSearchDetailList.Builder.class);
		}

		/**
		 * Entry point for the static parseFrom variants and for FdmtSearch's parser, which uses it
		 * once per field 3 record.
		 */
		public static Parser<FdmtSearchDetailList> PARSER =
				new AbstractParser<FdmtSearchDetailList>()
				{
					@Override
					public FdmtSearchDetailList parsePartialFrom(
							final CodedInputStream input,
							final ExtensionRegistryLite extensionRegistry)
							throws InvalidProtocolBufferException
					{
						return new FdmtSearchDetailList(input, extensionRegistry);
					}
				};

		@Override
		public Parser<FdmtSearchDetailList> getParserForType()
		{
			return PARSER;
		}

		public static final int INERDATAS_FIELD_NUMBER = 1;
		/**
		 * Unmodifiable in every path shown, as FdmtSearch.datas_ is; the getters below return it
		 * directly.
		 */
		private List<FdmtSearchDetail> inerDatas_;

		@Override
		public List<FdmtSearchDetail> getInerDatasList()
		{
			return this.inerDatas_;
		}

		@Override
		public List<? extends FdmtSearchDetailOrBuilder>
		getInerDatasOrBuilderList()
		{
			return this.inerDatas_;
		}

		@Override
		public int getInerDatasCount()
		{
			return this.inerDatas_.size();
		}

		@Override
		public FdmtSearchDetail getInerDatas(final int index)
		{
			return this.inerDatas_.get(index);
		}

		@Override
		public FdmtSearchDetailOrBuilder getInerDatasOrBuilder(
				final int index)
		{
			return this.inerDatas_.get(index);
		}

		/**
		 * Absent entries read as the shared empty list; called before parsing and for the default
		 * instance.
		 */
		private void initFields()
		{
			this.inerDatas_ = Collections.emptyList();
		}
		/**
		 * Same memo as FdmtSearch: with no required fields the check always ends at 1.
		 */
		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized()
		{
			final byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized != -1)
			{
				return isInitialized == 1;
			}

			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(final CodedOutputStream output)
				throws IOException
		{
			// Sizing first caches each FdmtSearchDetail's size, which the length prefixes written
			// below read.
			this.getSerializedSize();
			for (int i = 0; i < this.inerDatas_.size(); i++)
			{
				output.writeMessage(1, this.inerDatas_.get(i));
			}
			this.getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize()
		{
			int size = this.memoizedSerializedSize;
			if (size != -1)
			{
				return size;
			}

			size = 0;
			// For example a detail with a 3-byte name and both doubles takes 1 + 1 + 3 + 9 + 9 =
			// 23 bytes, so as an entry here it costs 1 + 1 + 23 = 25.
			for (int i = 0; i < this.inerDatas_.size(); i++)
			{
				size += CodedOutputStream
						.computeMessageSize(1, this.inerDatas_.get(i));
			}
			size += this.getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}

		@Override
		protected Object writeReplace()
				throws ObjectStreamException
		{
			return super.writeReplace();
		}

		/**
		 * Parses a standalone FdmtSearchDetailList; all overloads here route through PARSER
		 * exactly as FdmtSearch's do.
		 */
		public static FdmtSearchDetailList parseFrom(final ByteString data)
				throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}

		public static FdmtSearchDetailList parseFrom(
				final ByteString data,
				final ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static FdmtSearchDetailList parseFrom(final byte[] data)
				throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}

		public static FdmtSearchDetailList parseFrom(
				final byte[] data,
				final ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static FdmtSearchDetailList parseFrom(final InputStream input)
				throws IOException
		{
			return PARSER.parseFrom(input);
		}

		public static FdmtSearchDetailList parseFrom(
				final InputStream input,
				final ExtensionRegistryLite extensionRegistry)
				throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Length-prefixed reading, returning null at a clean end of stream, as for FdmtSearch.
		 */
		public static FdmtSearchDetailList parseDelimitedFrom(final InputStream input)
				throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}

		public static FdmtSearchDetailList parseDelimitedFrom(
				final InputStream input,
				final ExtensionRegistryLite extensionRegistry)
				throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static FdmtSearchDetailList parseFrom(final CodedInputStream input)
				throws IOException
		{
			return PARSER.parseFrom(input);
		}

		public static FdmtSearchDetailList parseFrom(
				final CodedInputStream input,
				final ExtensionRegistryLite extensionRegistry)
				throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder()
		{
			return Builder.create();
		}

		@Override
		public Builder newBuilderForType()
		{
			return newBuilder();
		}

		/**
		 * Copies a message by merging it into a new builder, which takes its detail list by
		 * reference until the first edit.
		 */
		public static Builder newBuilder(final FdmtSearchDetailList prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		/**
		 * Lets a parent FdmtSearch.Builder create this builder as a child, so edits here mark the
		 * parent changed.
		 */
		@Override
		protected Builder newBuilderForType(final BuilderParent parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Mutable form of FdmtSearchDetailList, with the same two-mode storage for inerDatas as
		 * FdmtSearch.Builder uses for datas.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
				implements FdmtSearchDetailListOrBuilder
		{
			public static final Descriptors.Descriptor
			getDescriptor()
			{
				return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetailList_descriptor;
			}

			@Override
			protected FieldAccessorTable
			internalGetFieldAccessorTable()
			{
				return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetailList_fieldAccessorTable
						.ensureFieldAccessorsInitialized(FdmtSearchDetailList.class,
								Builder.class);
			}

			private Builder()
			{
				super();
				this.maybeForceBuilderInitialization();
			}

			private Builder(final BuilderParent parent)
			{
				super(parent);
				this.maybeForceBuilderInitialization();
			}

			/**
			 * With alwaysUseFieldBuilders on, the nested-builder form of inerDatas is created at
			 * once.
			 */
			private void maybeForceBuilderInitialization()
			{
				if (FdmtSearchDetailList.alwaysUseFieldBuilders)
				{
					this.getInerDatasFieldBuilder();
				}
			}

			private static Builder create()
			{
				return new Builder();
			}

			/**
			 * Empties inerDatas in whichever mode is active; in plain mode the mutable bit is
			 * dropped along with the list.
			 */
			@Override
			public Builder clear()
			{
				super.clear();
				if (this.inerDatasBuilder_ == null)
				{
					this.inerDatas_ = Collections.emptyList();
					this.bitField0_ = (this.bitField0_ & ~0x00000001);
				}
				else
				{
					this.inerDatasBuilder_.clear();
				}
				return this;
			}

			/**
			 * Clones through buildPartial, which freezes this builder's list so the clone and the
			 * original each copy before changing it.
			 */
			@Override
			public Builder clone()
			{
				return create().mergeFrom(this.buildPartial());
			}

			@Override
			public Descriptors.Descriptor
			getDescriptorForType()
			{
				return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetailList_descriptor;
			}

			@Override
			public FdmtSearchDetailList getDefaultInstanceForType()
			{
				return FdmtSearchDetailList.getDefaultInstance();
			}

			/**
			 * Never throws in practice, since isInitialized on the result always returns true.
			 */
			@Override
			public FdmtSearchDetailList build()
			{
				final FdmtSearchDetailList result = this.buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * No presence bits to carry over; only the list is handed across, frozen first if this
			 * builder owned a private copy.
			 */
			@Override
			public FdmtSearchDetailList buildPartial()
			{
				final FdmtSearchDetailList result = new FdmtSearchDetailList(this);
				final int from_bitField0_ = this.bitField0_;
				if (this.inerDatasBuilder_ == null)
				{
					if ((this.bitField0_ & 0x00000001) == 0x00000001)
					{
						this.inerDatas_ = Collections.unmodifiableList(this.inerDatas_);
						this.bitField0_ = (this.bitField0_ & ~0x00000001);
					}
					result.inerDatas_ = this.inerDatas_;
				}
				else
				{
					result.inerDatas_ = this.inerDatasBuilder_.build();
				}
				this.onBuilt();
				return result;
			}

			@Override
			public Builder mergeFrom(final Message other)
			{
				if (other instanceof FdmtSearchDetailList)
				{
					return this.mergeFrom((FdmtSearchDetailList) other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Details from other are appended after the existing ones; an empty local list adopts
			 * other's list by reference instead of copying.
			 */
			public Builder mergeFrom(final FdmtSearchDetailList other)
			{
				if (other == FdmtSearchDetailList.getDefaultInstance())
				{
					return this;
				}
				if (this.inerDatasBuilder_ == null)
				{
					if (!other.inerDatas_.isEmpty())
					{
						if (this.inerDatas_.isEmpty())
						{
							this.inerDatas_ = other.inerDatas_;
							this.bitField0_ = (this.bitField0_ & ~0x00000001);
						}
						else
						{
							this.ensureInerDatasIsMutable();
							this.inerDatas_.addAll(other.inerDatas_);
						}
						this.onChanged();
					}
				}
				else
				{
					if (!other.inerDatas_.isEmpty())
					{
						if (this.inerDatasBuilder_.isEmpty())
						{
							this.inerDatasBuilder_.dispose();
							this.inerDatasBuilder_ = null;
							this.inerDatas_ = other.inerDatas_;
							this.bitField0_ = (this.bitField0_ & ~0x00000001);
							this.inerDatasBuilder_ =
									FdmtSearchDetailList.alwaysUseFieldBuilders ?
											this.getInerDatasFieldBuilder() : null;
						}
						else
						{
							this.inerDatasBuilder_.addAllMessages(other.inerDatas_);
						}
					}
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			@Override
			public final boolean isInitialized()
			{
				return true;
			}

			/**
			 * Parses a whole message and merges it, keeping any partly parsed entries if parsing
			 * fails.
			 */
			@Override
			public Builder mergeFrom(
					final CodedInputStream input,
					final ExtensionRegistryLite extensionRegistry)
					throws IOException
			{
				FdmtSearchDetailList parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e)
				{
					parsedMessage = (FdmtSearchDetailList) e.getUnfinishedMessage();
					throw e;
				}
				finally
				{
					if (parsedMessage != null)
					{
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Only bit 0x1 is used: it is set while inerDatas_ is a private ArrayList this builder
			 * may change.
			 */
			private int bitField0_;

			private List<FdmtSearchDetail> inerDatas_ = Collections.emptyList();

			/**
			 * Copies a shared list into a private ArrayList before the first edit and sets bit 0x1
			 * so later edits skip the copy.
			 */
			private void ensureInerDatasIsMutable()
			{
				if ((this.bitField0_ & 0x00000001) != 0x00000001)
				{
					this.inerDatas_ = new ArrayList<FdmtSearchDetail>(this.inerDatas_);
					this.bitField0_ |= 0x00000001;
				}
			}

			/**
			 * Null until a nested builder is requested; once set it owns the details and
			 * inerDatas_ is null.
			 */
			private RepeatedFieldBuilder<
					FdmtSearchDetail, FdmtSearchDetail.Builder, FdmtSearchDetailOrBuilder>
					inerDatasBuilder_;

			/**
			 * Unmodifiable wrapper in plain mode, so callers cannot bypass the copy-on-write
			 * bookkeeping.
			 */
			public List<FdmtSearchDetail> getInerDatasList()
			{
				if (this.inerDatasBuilder_ == null)
				{
					return Collections.unmodifiableList(this.inerDatas_);
				}
				else
				{
					return this.inerDatasBuilder_.getMessageList();
				}
			}

			public int getInerDatasCount()
			{
				if (this.inerDatasBuilder_ == null)
				{
					return this.inerDatas_.size();
				}
				else
				{
					return this.inerDatasBuilder_.getCount();
				}
			}

			public FdmtSearchDetail getInerDatas(
					final int index)
			{
				if (this.inerDatasBuilder_ == null)
				{
					return this.inerDatas_.get(index);
				}
				else
				{
					return this.inerDatasBuilder_.getMessage(index);
				}
			}

			/**
			 * Replaces a detail at index after making the list private; an out-of-range index
			 * throws from List.set in plain mode.
			 */
			public Builder setInerDatas(
					final int index, final FdmtSearchDetail value)
			{
				if (this.inerDatasBuilder_ == null)
				{
					if (value == null)
					{
						throw new NullPointerException();
					}
					this.ensureInerDatasIsMutable();
					this.inerDatas_.set(index, value);
					this.onChanged();
				}
				else
				{
					this.inerDatasBuilder_.setMessage(index, value);
				}
				return this;
			}

			/**
			 * Builds builderForValue now, so later changes to that builder are not seen here.
			 */
			public Builder setInerDatas(
					final int index, final FdmtSearchDetail.Builder builderForValue)
			{
				if (this.inerDatasBuilder_ == null)
				{
					this.ensureInerDatasIsMutable();
					this.inerDatas_.set(index, builderForValue.build());
					this.onChanged();
				}
				else
				{
					this.inerDatasBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * Appends one detail after making the list private; null is rejected in plain mode
			 * before any change.
			 */
			public Builder addInerDatas(final FdmtSearchDetail value)
			{
				if (this.inerDatasBuilder_ == null)
				{
					if (value == null)
					{
						throw new NullPointerException();
					}
					this.ensureInerDatasIsMutable();
					this.inerDatas_.add(value);
					this.onChanged();
				}
				else
				{
					this.inerDatasBuilder_.addMessage(value);
				}
				return this;
			}

			/**
			 * Inserts at index and shifts later details up; an index equal to the count appends.
			 */
			public Builder addInerDatas(
					final int index, final FdmtSearchDetail value)
			{
				if (this.inerDatasBuilder_ == null)
				{
					if (value == null)
					{
						throw new NullPointerException();
					}
					this.ensureInerDatasIsMutable();
					this.inerDatas_.add(index, value);
					this.onChanged();
				}
				else
				{
					this.inerDatasBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addInerDatas(
					final FdmtSearchDetail.Builder builderForValue)
			{
				if (this.inerDatasBuilder_ == null)
				{
					this.ensureInerDatasIsMutable();
					this.inerDatas_.add(builderForValue.build());
					this.onChanged();
				}
				else
				{
					this.inerDatasBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public Builder addInerDatas(
					final int index, final FdmtSearchDetail.Builder builderForValue)
			{
				if (this.inerDatasBuilder_ == null)
				{
					this.ensureInerDatasIsMutable();
					this.inerDatas_.add(index, builderForValue.build());
					this.onChanged();
				}
				else
				{
					this.inerDatasBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * Appends every detail of values in iteration order after making the list private.
			 */
			public Builder addAllInerDatas(
					final Iterable<? extends FdmtSearchDetail> values)
			{
				if (this.inerDatasBuilder_ == null)
				{
					this.ensureInerDatasIsMutable();
					AbstractMessageLite.Builder.addAll(values, this.inerDatas_);
					this.onChanged();
				}
				else
				{
					this.inerDatasBuilder_.addAllMessages(values);
				}
				return this;
			}

			/**
			 * Returns to the shared empty list and drops the mutable bit, so the next add
			 * allocates afresh.
			 */
			public Builder clearInerDatas()
			{
				if (this.inerDatasBuilder_ == null)
				{
					this.inerDatas_ = Collections.emptyList();
					this.bitField0_ = (this.bitField0_ & ~0x00000001);
					this.onChanged();
				}
				else
				{
					this.inerDatasBuilder_.clear();
				}
				return this;
			}

			/**
			 * Removes the detail at index after copying a shared list; later details shift down.
			 */
			public Builder removeInerDatas(final int index)
			{
				if (this.inerDatasBuilder_ == null)
				{
					this.ensureInerDatasIsMutable();
					this.inerDatas_.remove(index);
					this.onChanged();
				}
				else
				{
					this.inerDatasBuilder_.remove(index);
				}
				return this;
			}

			/**
			 * Forces nested-builder mode; edits made through the returned builder are reflected in
			 * this builder's details.
			 */
			public FdmtSearchDetail.Builder getInerDatasBuilder(
					final int index)
			{
				return this.getInerDatasFieldBuilder().getBuilder(index);
			}

			public FdmtSearchDetailOrBuilder getInerDatasOrBuilder(
					final int index)
			{
				if (this.inerDatasBuilder_ == null)
				{
					return this.inerDatas_.get(index);
				}
				else
				{
					return this.inerDatasBuilder_.getMessageOrBuilder(index);
				}
			}

			public List<? extends FdmtSearchDetailOrBuilder>
			getInerDatasOrBuilderList()
			{
				if (this.inerDatasBuilder_ != null)
				{
					return this.inerDatasBuilder_.getMessageOrBuilderList();
				}
				else
				{
					return Collections.unmodifiableList(this.inerDatas_);
				}
			}

			/**
			 * Appends an empty detail and returns its builder for filling in place.
			 */
			public FdmtSearchDetail.Builder addInerDatasBuilder()
			{
				return this.getInerDatasFieldBuilder().addBuilder(
						FdmtSearchDetail.getDefaultInstance());
			}

			public FdmtSearchDetail.Builder addInerDatasBuilder(
					final int index)
			{
				return this.getInerDatasFieldBuilder().addBuilder(
						index, FdmtSearchDetail.getDefaultInstance());
			}

			public List<FdmtSearchDetail.Builder>
			getInerDatasBuilderList()
			{
				return this.getInerDatasFieldBuilder().getBuilderList();
			}

			/**
			 * Moves the list and its ownership flag into a RepeatedFieldBuilder, then nulls
			 * inerDatas_ so only one store stays live.
			 */
			private RepeatedFieldBuilder<
					FdmtSearchDetail, FdmtSearchDetail.Builder, FdmtSearchDetailOrBuilder>
			getInerDatasFieldBuilder() {
				if (this.inerDatasBuilder_ == null)
				{
					this.inerDatasBuilder_ = new RepeatedFieldBuilder<FdmtSearchDetail, FdmtSearchDetail.Builder, FdmtSearchDetailOrBuilder>(
							this.inerDatas_,
							(this.bitField0_ & 0x00000001) == 0x00000001,
							this.getParentForChildren(), this.isClean());
					this.inerDatas_ = null;
				}
				return this.inerDatasBuilder_;
			}
		}

		/**
		 * Default instance with an empty detail list, made without parsing.
		 */
		static
		{
			defaultInstance = new FdmtSearchDetailList(true);
			defaultInstance.initFields();
		}
	}

	/**
	 * Immutable leaf: a name string and two doubles, value and yoy, each with a presence bit; an
	 * unset double reads as 0.
	 */
	public static final class FdmtSearchDetail extends com.google.protobuf.GeneratedMessage
			implements FdmtSearchDetailOrBuilder
	{
		private static final long serialVersionUID = 0L;

		private FdmtSearchDetail(final GeneratedMessage.Builder<?> builder)
		{
			super(builder);

			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only for the default instance, which the static block then fills by initFields.
		 */
		private FdmtSearchDetail(final boolean noInit)
		{
			this.unknownFields = UnknownFieldSet
					.getDefaultInstance();
		}

		private static final FdmtSearchDetail defaultInstance;

		public static FdmtSearchDetail getDefaultInstance()
		{
			return defaultInstance;
		}

		public FdmtSearchDetail getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		private final UnknownFieldSet unknownFields;
		@Override
		public final UnknownFieldSet
		getUnknownFields() {
			return this.unknownFields;
		}
		/**
		 * Reads name, value and yoy until end of input; no list is built here, so no local mutable
		 * flag is needed.
		 */
		private FdmtSearchDetail(
				final CodedInputStream input,
				final ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
		{
			this.initFields();
			final UnknownFieldSet.Builder unknownFields =
					UnknownFieldSet.newBuilder();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
						{
							if (!this.parseUnknownField(input, unknownFields,
									extensionRegistry, tag))
							{
								done = true;
							}
							break;
						}
						// Tag 10 is field 1 with wire type 2; the name bytes are kept undecoded
						// until getName is called.
						case 10:
						{
							final ByteString bs = input.readBytes();
							this.bitField0_ |= 0x00000001;
							this.name_ = bs;
							break;
						}
						// Tag 17 is field 2 (16) plus wire type 1, a fixed 8-byte little-endian
						// double.
						case 17:
						{
							this.bitField0_ |= 0x00000002;
							this.value_ = input.readDouble();
							break;
						}
						// Tag 25 is field 3 (24) plus wire type 1, another fixed 8-byte double.
						case 25:
						{
							this.bitField0_ |= 0x00000004;
							this.yoy_ = input.readDouble();
							break;
						}
					}
				}
			}
			catch (InvalidProtocolBufferException e)
			{
				// Attaches the partly read detail, so fields read before the failure are not lost
				// to a merging builder.
				throw e.setUnfinishedMessage(this);
			}
			catch (IOException e)
			{
				throw new InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			}
			finally
			{
				// Builds the unknown-field set on every exit, including failures.
				this.unknownFields = unknownFields.build();
				this.makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor
		getDescriptor()
		{
			return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetail_descriptor;
		}

		@Override
		protected FieldAccessorTable
		internalGetFieldAccessorTable()
		{
			return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetail_fieldAccessorTable
					.ensureFieldAccessorsInitialized(FdmtSearchDetail.class,
							FdmtSearchDetail.Builder.class);
		}

		/**
		 * Used by the static parseFrom variants and once per tag 10 record by
		 * FdmtSearchDetailList's parser.
		 */
		public static Parser<FdmtSearchDetail> PARSER =
				new AbstractParser<FdmtSearchDetail>()
				{
					@Override
					public FdmtSearchDetail parsePartialFrom(
							final CodedInputStream input,
							final ExtensionRegistryLite extensionRegistry)
							throws InvalidProtocolBufferException
					{
						return new FdmtSearchDetail(input, extensionRegistry);
					}
				};

		@Override
		public Parser<FdmtSearchDetail> getParserForType()
		{
			return PARSER;
		}

		/**
		 * Presence bits: 0x1 name, 0x2 value, 0x4 yoy.
		 */
		private int bitField0_;
		public static final int NAME_FIELD_NUMBER = 1;
		/**
		 * Holds a String or a ByteString, converted and cached by the getters below.
		 */
		private Object name_;

		@Override
		public boolean hasName()
		{
			return ((this.bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * Decodes the bytes as UTF-8 and caches the String only when they are valid, keeping
		 * invalid bytes intact for writeTo.
		 */
		@Override
		public String getName()
		{
			final Object ref = this.name_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					this.name_ = s;
				}
				return s;
			}
		}

		/**
		 * Encodes a String once and caches the bytes for writeTo and getSerializedSize.
		 */
		@Override
		public ByteString
		getNameBytes()
		{
			final Object ref = this.name_;
			if (ref instanceof String)
			{
				final ByteString b =
						ByteString.copyFromUtf8((String) ref);
				this.name_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}

		public static final int VALUE_FIELD_NUMBER = 2;
		/**
		 * Zero until set; hasValue tells an explicit 0.0 apart from absence.
		 */
		private double value_;

		@Override
		public boolean hasValue()
		{
			return ((this.bitField0_ & 0x00000002) == 0x00000002);
		}

		@Override
		public double getValue()
		{
			return this.value_;
		}

		public static final int YOY_FIELD_NUMBER = 3;
		/**
		 * Zero until set; hasYoy reports presence the same way as hasValue.
		 */
		private double yoy_;

		@Override
		public boolean hasYoy()
		{
			return ((this.bitField0_ & 0x00000004) == 0x00000004);
		}

		@Override
		public double getYoy()
		{
			return this.yoy_;
		}

		/**
		 * Defaults for an absent field: empty name and both doubles at 0.
		 */
		private void initFields()
		{
			this.name_ = "";
			this.value_ = 0;
			this.yoy_ = 0;
		}
		/**
		 * With no required fields, the check always ends at 1.
		 */
		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized()
		{
			final byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized != -1)
			{
				return isInitialized == 1;
			}

			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(final CodedOutputStream output)
				throws IOException
		{
			// No nested messages here; the call only fills the size cache that a parent's length
			// prefix reads.
			this.getSerializedSize();
			// Each field is written only when its presence bit is set, so a detail with nothing
			// set writes just its unknown fields.
			if ((this.bitField0_ & 0x00000001) == 0x00000001)
			{
				output.writeBytes(1, this.getNameBytes());
			}
			if ((this.bitField0_ & 0x00000002) == 0x00000002)
			{
				output.writeDouble(2, this.value_);
			}
			if ((this.bitField0_ & 0x00000004) == 0x00000004)
			{
				output.writeDouble(3, this.yoy_);
			}
			this.getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize()
		{
			int size = this.memoizedSerializedSize;
			if (size != -1)
			{
				return size;
			}

			size = 0;
			if ((this.bitField0_ & 0x00000001) == 0x00000001)
			{
				size += CodedOutputStream
						.computeBytesSize(1, this.getNameBytes());
			}
			if ((this.bitField0_ & 0x00000002) == 0x00000002)
			{
				// A set double costs 1 tag byte plus 8 data bytes, 9 in all, whatever its value.
				size += CodedOutputStream
						.computeDoubleSize(2, this.value_);
			}
			if ((this.bitField0_ & 0x00000004) == 0x00000004)
			{
				size += CodedOutputStream
						.computeDoubleSize(3, this.yoy_);
			}
			size += this.getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Delegates to GeneratedMessage so Java serialization writes the protobuf byte form.
		 */
		@Override
		protected Object writeReplace()
				throws ObjectStreamException
		{
			return super.writeReplace();
		}

		/**
		 * All parse overloads here route through PARSER and differ only in input form.
		 */
		public static FdmtSearchDetail parseFrom(final ByteString data)
				throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}

		public static FdmtSearchDetail parseFrom(
				final ByteString data,
				final ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static FdmtSearchDetail parseFrom(final byte[] data)
				throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}

		public static FdmtSearchDetail parseFrom(
				final byte[] data,
				final ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static FdmtSearchDetail parseFrom(final InputStream input)
				throws IOException
		{
			return PARSER.parseFrom(input);
		}

		public static FdmtSearchDetail parseFrom(
				final InputStream input,
				final ExtensionRegistryLite extensionRegistry)
				throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Length-prefixed reading that returns null at a clean end of stream.
		 */
		public static FdmtSearchDetail parseDelimitedFrom(final InputStream input)
				throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}

		public static FdmtSearchDetail parseDelimitedFrom(
				final InputStream input,
				final ExtensionRegistryLite extensionRegistry)
				throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static FdmtSearchDetail parseFrom(final CodedInputStream input)
				throws IOException
		{
			return PARSER.parseFrom(input);
		}

		public static FdmtSearchDetail parseFrom(
				final CodedInputStream input,
				final ExtensionRegistryLite extensionRegistry)
				throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder()
		{
			return Builder.create();
		}

		@Override
		public Builder newBuilderForType()
		{
			return newBuilder();
		}

		/**
		 * Copies a detail by merging only its set fields into a new builder.
		 */
		public static Builder newBuilder(final FdmtSearchDetail prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		/**
		 * Lets a parent FdmtSearchDetailList.Builder create this builder as a child, so edits here
		 * mark the parent changed.
		 */
		@Override
		protected Builder newBuilderForType(final BuilderParent parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Mutable form of FdmtSearchDetail; setters mark presence and notify a parent builder
		 * through onChanged.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
				implements FdmtSearchDetailOrBuilder
		{
			public static final Descriptors.Descriptor
			getDescriptor()
			{
				return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetail_descriptor;
			}

			@Override
			protected FieldAccessorTable
			internalGetFieldAccessorTable()
			{
				return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetail_fieldAccessorTable
						.ensureFieldAccessorsInitialized(FdmtSearchDetail.class,
								Builder.class);
			}

			private Builder()
			{
				super();
				this.maybeForceBuilderInitialization();
			}

			private Builder(final BuilderParent parent)
			{
				super(parent);
				this.maybeForceBuilderInitialization();
			}

			/**
			 * No message-typed fields, so there is nothing to create ahead of time even when
			 * alwaysUseFieldBuilders is on.
			 */
			private void maybeForceBuilderInitialization()
			{
				if (FdmtSearchDetail.alwaysUseFieldBuilders)
				{
				}
			}

			private static Builder create()
			{
				return new Builder();
			}

			/**
			 * Restores empty name and zero doubles and clears all three presence bits.
			 */
			@Override
			public Builder clear()
			{
				super.clear();
				this.name_ = "";
				this.bitField0_ = (this.bitField0_ & ~0x00000001);
				this.value_ = 0;
				this.bitField0_ = (this.bitField0_ & ~0x00000002);
				this.yoy_ = 0;
				this.bitField0_ = (this.bitField0_ & ~0x00000004);
				return this;
			}

			/**
			 * Copies by building a partial message and merging it into a new builder.
			 */
			@Override
			public Builder clone()
			{
				return create().mergeFrom(this.buildPartial());
			}

			@Override
			public Descriptors.Descriptor
			getDescriptorForType()
			{
				return FdmtSearchProto.internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetail_descriptor;
			}

			@Override
			public FdmtSearchDetail getDefaultInstanceForType()
			{
				return FdmtSearchDetail.getDefaultInstance();
			}

			/**
			 * Never throws in practice, since isInitialized on the result always returns true.
			 */
			@Override
			public FdmtSearchDetail build()
			{
				final FdmtSearchDetail result = this.buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies all three values but carries over only the presence bits that are set, so an
			 * unset double travels as 0 with its bit cleared.
			 */
			@Override
			public FdmtSearchDetail buildPartial()
			{
				final FdmtSearchDetail result = new FdmtSearchDetail(this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x00000001) == 0x00000001)
				{
					to_bitField0_ |= 0x00000001;
				}
				result.name_ = this.name_;
				if ((from_bitField0_ & 0x00000002) == 0x00000002)
				{
					to_bitField0_ |= 0x00000002;
				}
				result.value_ = this.value_;
				if ((from_bitField0_ & 0x00000004) == 0x00000004)
				{
					to_bitField0_ |= 0x00000004;
				}
				result.yoy_ = this.yoy_;
				result.bitField0_ = to_bitField0_;
				this.onBuilt();
				return result;
			}

			@Override
			public Builder mergeFrom(final Message other)
			{
				if (other instanceof FdmtSearchDetail)
				{
					return this.mergeFrom((FdmtSearchDetail) other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Set fields in other overwrite this builder's; value and yoy go through their
			 * setters, which also set the presence bits and call onChanged.
			 */
			public Builder mergeFrom(final FdmtSearchDetail other)
			{
				if (other == FdmtSearchDetail.getDefaultInstance())
				{
					return this;
				}
				if (other.hasName())
				{
					this.bitField0_ |= 0x00000001;
					this.name_ = other.name_;
					this.onChanged();
				}
				if (other.hasValue())
				{
					this.setValue(other.getValue());
				}
				if (other.hasYoy())
				{
					this.setYoy(other.getYoy());
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			@Override
			public final boolean isInitialized()
			{
				return true;
			}

			/**
			 * Parses a whole detail and merges it, keeping partly read fields if parsing fails.
			 */
			@Override
			public Builder mergeFrom(
					final CodedInputStream input,
					final ExtensionRegistryLite extensionRegistry)
					throws IOException
			{
				FdmtSearchDetail parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e)
				{
					parsedMessage = (FdmtSearchDetail) e.getUnfinishedMessage();
					throw e;
				}
				finally
				{
					if (parsedMessage != null)
					{
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Presence bits: 0x1 name, 0x2 value, 0x4 yoy, the same layout buildPartial copies to
			 * the message.
			 */
			private int bitField0_;

			private Object name_ = "";

			public boolean hasName()
			{
				return ((this.bitField0_ & 0x00000001) == 0x00000001);
			}

			/**
			 * Same decode-and-cache rule as the message getter: only valid UTF-8 is cached as a
			 * String.
			 */
			public String getName()
			{
				final Object ref = this.name_;
				if (!(ref instanceof String))
				{
					final ByteString bs = (ByteString) ref;
					final String s = bs.toStringUtf8();
					if (bs.isValidUtf8())
					{
						this.name_ = s;
					}
					return s;
				}
				else
				{
					return (String) ref;
				}
			}

			public ByteString
			getNameBytes()
			{
				final Object ref = this.name_;
				if (ref instanceof String)
				{
					final ByteString b =
							ByteString.copyFromUtf8((String) ref);
					this.name_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}

			/**
			 * Null is rejected before any change; an empty name is accepted and marks the field
			 * present.
			 */
			public Builder setName(
					final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000001;
				this.name_ = value;
				this.onChanged();
				return this;
			}

			/**
			 * Drops the presence bit and restores the empty default read from the default
			 * instance.
			 */
			public Builder clearName()
			{
				this.bitField0_ = (this.bitField0_ & ~0x00000001);
				this.name_ = getDefaultInstance().getName();
				this.onChanged();
				return this;
			}

			/**
			 * Stores the bytes as given, without UTF-8 checking; getName decodes them when read.
			 */
			public Builder setNameBytes(
					final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000001;
				this.name_ = value;
				this.onChanged();
				return this;
			}

			private double value_;

			public boolean hasValue()
			{
				return ((this.bitField0_ & 0x00000002) == 0x00000002);
			}

			public double getValue()
			{
				return this.value_;
			}

			/**
			 * Any double, including 0.0 and NaN, is stored and marks the field present.
			 */
			public Builder setValue(final double value)
			{
				this.bitField0_ |= 0x00000002;
				this.value_ = value;
				this.onChanged();
				return this;
			}

			/**
			 * Clears bit 0x2 and resets the value to 0, so the field is no longer written.
			 */
			public Builder clearValue()
			{
				this.bitField0_ = (this.bitField0_ & ~0x00000002);
				this.value_ = 0;
				this.onChanged();
				return this;
			}

			private double yoy_;

			public boolean hasYoy()
			{
				return ((this.bitField0_ & 0x00000004) == 0x00000004);
			}

			public double getYoy()
			{
				return this.yoy_;
			}

			/**
			 * Any double is stored and bit 0x4 is set, so the field is written even when it is 0.
			 */
			public Builder setYoy(final double value)
			{
				this.bitField0_ |= 0x00000004;
				this.yoy_ = value;
				this.onChanged();
				return this;
			}

			/**
			 * Clears bit 0x4 and resets yoy to 0, so the field is no longer written.
			 */
			public Builder clearYoy()
			{
				this.bitField0_ = (this.bitField0_ & ~0x00000004);
				this.yoy_ = 0;
				this.onChanged();
				return this;
			}
		}

		/**
		 * Default detail with empty name and zero doubles, made without parsing.
		 */
		static
		{
			defaultInstance = new FdmtSearchDetail(true);
			defaultInstance.initFields();
		}
	}

	/**
	 * Filled once by the static block below; each message class and builder reads its pair through
	 * getDescriptor and internalGetFieldAccessorTable.
	 */
	private static Descriptors.Descriptor
			internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearch_descriptor;
	private static
	GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearch_fieldAccessorTable;
	private static Descriptors.Descriptor
			internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetailList_descriptor;
	private static
	GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetailList_fieldAccessorTable;
	private static Descriptors.Descriptor
			internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetail_descriptor;
	private static
	GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetail_fieldAccessorTable;

	/**
	 * Returns the file-level descriptor stored by the assigner during static initialization.
	 */
	public static Descriptors.FileDescriptor
	getDescriptor()
	{
		return descriptor;
	}
	private static Descriptors.FileDescriptor
			descriptor;
	static
	{
		// Serialized form of the file's type definitions, which the library parses into the
		// descriptor tree; its message order fixes the indices used below.
		final String[] descriptorData = {
				"\n\020FdmtSearch.proto\022\036com.calnetor.bdb.rrp" +
						".common.pb\"<\n\020FdmtSearchDetail\022\014\n\004name\030\001 " +
						"\001(\t\022\r\n\005value\030\002 \001(\001\022\013\n\003yoy\030\003 \001(\001\"[\n\024Fdmt" +
						"SearchDetailList\022C\n\tinerDatas\030\001 \003(\01320.co" +
						"m.calnetor.bdb.rrp.common.pb.FdmtSearchDe" +
						"tail\"y\n\nFdmtSearch\022\022\n\nperiodDate\030\001 \001(\t\022" +
						"\022\n\nreportName\030\002 \001(\t\022C\n\005datas\030\003 \003(\01324.c" +
						"om.calnetor.bdb.rrp.common.pb.FdmtSearchD" +
						"etailListB6\n#com.calnetor.bdb.rrp.common." +
						"pb.beanB\017FdmtSearchProto",
		};
		// The library calls this with the built root; it stores the root and returns null because
		// no extensions need registering.
		final Descriptors.FileDescriptor.InternalDescriptorAssigner assigner
				= new Descriptors.FileDescriptor.InternalDescriptorAssigner()
		{
			@Override
			public ExtensionRegistry assignDescriptors(
					final Descriptors.FileDescriptor root)
			{
				descriptor = root;
				return null;
			}
		};
		// Builds the file descriptor from descriptorData; the empty array declares no dependency
		// files.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
		}, assigner);
		// Message types are fetched by position: FdmtSearch at 2, the list at 1 and the detail at
		// 0; reordering the types in descriptorData would require changing these indices.
		internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearch_descriptor
				= getDescriptor().getMessageTypes().get(2);
		// Camel-case field stems that the accessor table joins with prefixes such as get, has and
		// set to find methods reflectively; their order must follow the descriptor's field order.
		internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearch_fieldAccessorTable
				= new GeneratedMessage.FieldAccessorTable(
				internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearch_descriptor,
				new String[] {
						"PeriodDate", "ReportName", "Datas",
				});
		internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetailList_descriptor
				= getDescriptor().getMessageTypes().get(1);
		// One stem for the single repeated field, matching getInerDatas and its related methods.
		internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetailList_fieldAccessorTable
				= new GeneratedMessage.FieldAccessorTable(
				internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetailList_descriptor,
				new String[] {
						"InerDatas",
				});
		internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetail_descriptor
				= getDescriptor().getMessageTypes().get(0);
		// Stems for name, value and yoy, in the same order as their field numbers 1 to 3.
		internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetail_fieldAccessorTable
				= new GeneratedMessage.FieldAccessorTable(
				internal_static_com_calnetor_bdb_rrp_common_pb_FdmtSearchDetail_descriptor,
				new String[] {
						"Name", "Value", "Yoy",
				});
	}
}
