/*
 * Holds three nested message types for one schema, each with an immutable message class and a
 * mutable Builder. An ArticleDetail holds a repeated list of KeyWordInfo, and each KeyWordInfo
 * holds at most one WordInfo. Data comes in through Builder setters followed by build(), or
 * through a PARSER whose private stream constructor dispatches on wire tags; it goes out through
 * writeTo, which first computes and memoizes sizes with getSerializedSize. Each message and
 * builder records which optional fields are present in a private bitField0_ int, one bit per
 * field, and only optional fields whose bit is set are written, sized or merged. The static block
 * at the bottom builds the file descriptor and field accessor tables that every getDescriptor and
 * internalGetFieldAccessorTable call in the nested classes reads.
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ArticleDetailProto {
	/**
	 * Never instantiated; the outer class only holds the nested message types and the static
	 * descriptor state that they share.
	 */
	private ArticleDetailProto() {}
	/**
	 * No extensions are declared for these messages, so this leaves the registry unchanged.
	 */
	public static void registerAllExtensions(
			ExtensionRegistry registry) {
	}
	/**
	 * Read-only view shared by the immutable ArticleDetail and its Builder, so callers can read
	 * either one without building first. Each optional field pairs a has-method, which reports
	 * whether the field was set, with a getter that returns the type's default (0, empty string)
	 * when it was not. Presence and value are tracked separately.
	 */
	public interface ArticleDetailOrBuilder extends MessageOrBuilder {

		// optional int64 articleId = 1;
		boolean hasArticleId();
		long getArticleId();

		// optional string title = 2;
		boolean hasTitle();
		/**
		 * Each string field has two views: the decoded String and the raw UTF-8 ByteString. The
		 * implementations below cache whichever form was last requested in the same Object field.
		 */
		String getTitle();
		ByteString getTitleBytes();

		// optional string source = 3;
		boolean hasSource();
		String getSource();
		ByteString getSourceBytes();

		// optional string publishTime = 4;
		boolean hasPublishTime();
		String getPublishTime();
		ByteString getPublishTimeBytes();

		// optional string articleBody = 5;
		boolean hasArticleBody();
		String getArticleBody();
		ByteString getArticleBodyBytes();

		// optional string highlightBody = 6;
		boolean hasHighlightBody();
		String getHighlightBody();
		ByteString getHighlightBodyBytes();

		// optional string articleUrl = 7;
		boolean hasArticleUrl();
		String getArticleUrl();
		ByteString getArticleUrlBytes();

		// optional int64 readCount = 8;
		boolean hasReadCount();
		long getReadCount();

		// repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;
		List<ArticleDetail.KeyWordInfo> 
		getKeywordInfoList();
		/**
		 * The index must be in 0..getKeywordInfoCount()-1; the implementations use List.get, which
		 * throws IndexOutOfBoundsException outside that range.
		 */
		ArticleDetail.KeyWordInfo getKeywordInfo(int index);
		int getKeywordInfoCount();
		/**
		 * Element type is the shared view interface, so a Builder can return live nested builders
		 * here while a built message returns its immutable elements.
		 */
		List<? extends ArticleDetail.KeyWordInfoOrBuilder> 
		getKeywordInfoOrBuilderList();
		ArticleDetail.KeyWordInfoOrBuilder getKeywordInfoOrBuilder(
				int index);
	}
	/**
	 * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.ArticleDetail}
	 */
	public static final class ArticleDetail extends
	GeneratedMessage
	implements ArticleDetailOrBuilder {
		// Use ArticleDetail.newBuilder() to construct.
		private ArticleDetail(GeneratedMessage.Builder<?> builder) {
			// Only the unknown fields are taken from the builder here. Known field values and
			// presence bits are copied afterwards by Builder.buildPartial, which calls this
			// constructor first and then fills in the result.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		/**
		 * Used only by the static block to make the default instance. Fields stay at JVM defaults
		 * (null strings) until that block calls initFields, so this object must not be read before
		 * then.
		 */
		private ArticleDetail(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

		/**
		 * Singleton with every field unset. Builder.mergeFrom compares against it by identity to
		 * skip merging, and clear methods read their string defaults from it.
		 */
		private static final ArticleDetail defaultInstance;
		public static ArticleDetail getDefaultInstance() {
			return defaultInstance;
		}

		public ArticleDetail getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Final, but assigned in the stream constructor's finally block, so a partially parsed
		 * message still ends up with a built unknown-field set.
		 */
		private final UnknownFieldSet unknownFields;
		@Override
		public final UnknownFieldSet
		getUnknownFields() {
			return this.unknownFields;
		}
		private ArticleDetail(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
			// Defaults must be in place before parsing so that fields missing from the input read
			// as 0 or "" rather than null.
			initFields();
			// Local flag, separate from bitField0_, recording whether keywordInfo_ has been
			// replaced by a fresh ArrayList during this parse. Bit 0x100 means the list is owned
			// and growable; it is not a presence bit, since repeated fields have none in the
			// message.
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields =
					UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				// Reads one field per iteration until readTag reports end of input or
				// parseUnknownField reports an end-group tag.
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					// readTag returns 0 when the input is exhausted, which ends the message.
					case 0:
						done = true;
						break;
					// Tags for unknown field numbers are kept in unknownFields so that writeTo can
					// emit them again unchanged. parseUnknownField returns false for an end-group
					// tag, which ends this message. Its position before the numbered cases does
					// not affect the switch.
					default: {
						if (!parseUnknownField(input, unknownFields,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// A tag is the field number shifted left three bits, OR'd with the wire type.
					// Here 8 = (1 << 3) | 0, a varint carrying field 1, articleId.
					case 8: {
						bitField0_ |= 0x00000001;
						articleId_ = input.readInt64();
						break;
					}
					// 18 = (2 << 3) | 2, a length-delimited field 2. The bytes are stored raw and
					// are not checked as UTF-8 here; getTitle decodes them when first asked.
					case 18: {
						ByteString bs = input.readBytes();
						bitField0_ |= 0x00000002;
						title_ = bs;
						break;
					}
					// Tags 26, 34, 42, 50 and 58 follow the same rule for fields 3 to 7: (n << 3)
					// | 2, for example 26 = (3 << 3) | 2 for source.
					case 26: {
						ByteString bs = input.readBytes();
						bitField0_ |= 0x00000004;
						source_ = bs;
						break;
					}
					case 34: {
						ByteString bs = input.readBytes();
						bitField0_ |= 0x00000008;
						publishTime_ = bs;
						break;
					}
					case 42: {
						ByteString bs = input.readBytes();
						bitField0_ |= 0x00000010;
						articleBody_ = bs;
						break;
					}
					case 50: {
						ByteString bs = input.readBytes();
						bitField0_ |= 0x00000020;
						highlightBody_ = bs;
						break;
					}
					case 58: {
						ByteString bs = input.readBytes();
						bitField0_ |= 0x00000040;
						articleUrl_ = bs;
						break;
					}
					// 64 = (8 << 3) | 0, the varint for readCount. If a tag occurs twice, the
					// later value overwrites the earlier one and the bit simply stays set.
					case 64: {
						bitField0_ |= 0x00000080;
						readCount_ = input.readInt64();
						break;
					}
					// 74 = (9 << 3) | 2. Each occurrence adds one KeyWordInfo. The list starts as
					// the shared immutable empty list from initFields, so the first element swaps
					// in a new ArrayList before any add. For example, three occurrences give one
					// ArrayList of size 3.
					case 74: {
						if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
							keywordInfo_ = new ArrayList<ArticleDetail.KeyWordInfo>();
							mutable_bitField0_ |= 0x00000100;
						}
						// readMessage reads the length prefix and then parses exactly that many
						// bytes with KeyWordInfo.PARSER, which recurses into KeyWordInfo's own
						// stream constructor.
						keywordInfo_.add(input.readMessage(ArticleDetail.KeyWordInfo.PARSER, extensionRegistry));
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches this partly filled message to the exception.
				// Builder.mergeFrom(CodedInputStream, ...) retrieves it, so fields read before the
				// error are not lost.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Any other I/O failure is rethrown as the protobuf parse exception type, carrying
				// the same unfinished message.
				throw new InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure alike. The list is frozen, the unknown fields are
				// built and extensions are sealed, so even an unfinished message handed out
				// through an exception stays immutable.
				if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
					keywordInfo_ = Collections.unmodifiableList(keywordInfo_);
				}
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		/**
		 * Refers to a static field that the outer class's static block fills in. Reflection-based
		 * operations and the accessor table depend on it.
		 */
		public static final Descriptors.Descriptor
		getDescriptor() {
			return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_descriptor;
		}

		/**
		 * ensureFieldAccessorsInitialized binds the camel-case names listed in the static block to
		 * methods on the message and builder classes the first time it is called. For example,
		 * "Title" binds to hasTitle, getTitle and setTitle.
		 */
		@Override
		protected FieldAccessorTable
		internalGetFieldAccessorTable() {
			return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							ArticleDetail.class, ArticleDetail.Builder.class);
		}

		/**
		 * Every static parseFrom and parseDelimitedFrom overload below goes through this parser.
		 * The library's parseFrom calls parsePartialFrom and then checks isInitialized, which here
		 * always returns true.
		 */
		public static Parser<ArticleDetail> PARSER =
				new AbstractParser<ArticleDetail>() {
			@Override
			public ArticleDetail parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
							throws InvalidProtocolBufferException {
				return new ArticleDetail(input, extensionRegistry);
			}
		};

		@Override
		public Parser<ArticleDetail> getParserForType() {
			return PARSER;
		}

		/**
		 * Read view of KeyWordInfo shared by the message and its Builder. getWordInfoOrBuilder
		 * lets a Builder expose a live nested builder without building it.
		 */
		public interface KeyWordInfoOrBuilder extends MessageOrBuilder {

			// optional int32 wordType = 1;
			boolean hasWordType();
			int getWordType();

			// optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;
			boolean hasWordInfo();
			ArticleDetail.KeyWordInfo.WordInfo getWordInfo();
			ArticleDetail.KeyWordInfo.WordInfoOrBuilder getWordInfoOrBuilder();
		}
		/**
		 * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo}
		 */
		public static final class KeyWordInfo extends
		GeneratedMessage
		implements KeyWordInfoOrBuilder {
			// Use KeyWordInfo.newBuilder() to construct.
			private KeyWordInfo(GeneratedMessage.Builder<?> builder) {
				// As in ArticleDetail, only unknown fields are taken here; buildPartial copies the
				// field values and bits afterwards.
				super(builder);
				this.unknownFields = builder.getUnknownFields();
			}
			/**
			 * Creates only the default instance in the static block; initFields must run on it
			 * before use.
			 */
			private KeyWordInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

			/**
			 * Identity-compared in Builder.mergeFrom to skip merging an empty KeyWordInfo.
			 */
			private static final KeyWordInfo defaultInstance;
			public static KeyWordInfo getDefaultInstance() {
				return defaultInstance;
			}

			public KeyWordInfo getDefaultInstanceForType() {
				return defaultInstance;
			}

			private final UnknownFieldSet unknownFields;
			@Override
			public final UnknownFieldSet
			getUnknownFields() {
				return this.unknownFields;
			}
			private KeyWordInfo(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
							throws InvalidProtocolBufferException {
				// Sets wordInfo_ to the WordInfo default instance so an absent field never reads
				// as null.
				initFields();
				UnknownFieldSet.Builder unknownFields =
						UnknownFieldSet.newBuilder();
				try {
					boolean done = false;
					// Loop ends on tag 0 or on an end-group tag, exactly as in ArticleDetail's
					// parser.
					while (!done) {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						default: {
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						// 8 = (1 << 3) | 0, the varint for wordType. readInt32 keeps a negative
						// value sign-extended as it was written.
						case 8: {
							bitField0_ |= 0x00000001;
							wordType_ = input.readInt32();
							break;
						}
						// 18 = (2 << 3) | 2, a nested WordInfo. When the field occurs more than
						// once, later occurrences are merged into the earlier one instead of
						// replacing it. For example, a first occurrence with secID 5 and a second
						// with name "x" yield one WordInfo holding both.
						case 18: {
							ArticleDetail.KeyWordInfo.WordInfo.Builder subBuilder = null;
							// The presence bit is still clear on the first occurrence, so no merge
							// happens then.
							if (((bitField0_ & 0x00000002) == 0x00000002)) {
								subBuilder = wordInfo_.toBuilder();
							}
							// The nested bytes are always parsed on their own first; merging
							// happens afterwards through the sub-builder.
							wordInfo_ = input.readMessage(ArticleDetail.KeyWordInfo.WordInfo.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(wordInfo_);
								// buildPartial is used because WordInfo has no required fields to
								// check, and a parse must not fail on that check.
								wordInfo_ = subBuilder.buildPartial();
							}
							// The bit is set only after the value is stored, so the check above
							// sees only earlier occurrences.
							bitField0_ |= 0x00000002;
							break;
						}
						}
					}
				} catch (InvalidProtocolBufferException e) {
					// Hands the partial KeyWordInfo up through the exception, so an enclosing
					// ArticleDetail parse or a Builder can still merge it.
					throw e.setUnfinishedMessage(this);
				} catch (IOException e) {
					throw new InvalidProtocolBufferException(
							e.getMessage()).setUnfinishedMessage(this);
				} finally {
					// The unknown-field set is built even when parsing failed, so the unfinished
					// message is complete in form.
					this.unknownFields = unknownFields.build();
					makeExtensionsImmutable();
				}
			}
			/**
			 * Index into the descriptor tree set up by the outer static block.
			 */
			public static final Descriptors.Descriptor
			getDescriptor() {
				return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_descriptor;
			}

			@Override
			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								ArticleDetail.KeyWordInfo.class, ArticleDetail.KeyWordInfo.Builder.class);
			}

			/**
			 * Used by ArticleDetail's parser for every tag-74 element and by the static parseFrom
			 * overloads below.
			 */
			public static Parser<KeyWordInfo> PARSER =
					new AbstractParser<KeyWordInfo>() {
				@Override
				public KeyWordInfo parsePartialFrom(
						CodedInputStream input,
						ExtensionRegistryLite extensionRegistry)
								throws InvalidProtocolBufferException {
					return new KeyWordInfo(input, extensionRegistry);
				}
			};

			@Override
			public Parser<KeyWordInfo> getParserForType() {
				return PARSER;
			}

			/**
			 * Read view over WordInfo's sixteen optional fields, shared by the message and its
			 * Builder. Each string field has a String getter and a ByteString getter; each field,
			 * of any type, has a has-method for presence.
			 */
			public interface WordInfoOrBuilder extends MessageOrBuilder {

				// optional int64 secID = 1;
				boolean hasSecID();
				long getSecID();

				// optional int64 partyID = 2;
				boolean hasPartyID();
				long getPartyID();

				// optional string secShort = 3;
				boolean hasSecShort();
				String getSecShort();
				ByteString getSecShortBytes();

				// optional string secFull = 4;
				boolean hasSecFull();
				String getSecFull();
				ByteString getSecFullBytes();

				// optional string secCode = 5;
				boolean hasSecCode();
				String getSecCode();
				ByteString getSecCodeBytes();

				// optional string exchange = 6;
				boolean hasExchange();
				String getExchange();
				ByteString getExchangeBytes();

				// optional int32 isList = 7;
				boolean hasIsList();
				int getIsList();

				// optional double dataValue = 8;
				boolean hasDataValue();
				double getDataValue();

				// optional string indicID = 9;
				boolean hasIndicID();
				String getIndicID();
				ByteString getIndicIDBytes();

				// optional string name = 10;
				boolean hasName();
				String getName();
				ByteString getNameBytes();

				// optional string abbrName = 11;
				boolean hasAbbrName();
				String getAbbrName();
				ByteString getAbbrNameBytes();

				// optional string unit = 12;
				boolean hasUnit();
				String getUnit();
				ByteString getUnitBytes();

				// optional string frequency = 13;
				boolean hasFrequency();
				String getFrequency();
				ByteString getFrequencyBytes();

				// optional string infoSource = 14;
				boolean hasInfoSource();
				String getInfoSource();
				ByteString getInfoSourceBytes();

				// optional string periodDate = 15;
				boolean hasPeriodDate();
				String getPeriodDate();
				ByteString getPeriodDateBytes();

				// optional bool hasPrivilege = 16;
				boolean hasHasPrivilege();
				boolean getHasPrivilege();
			}
			/**
			 * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo}
			 */
			public static final class WordInfo extends
			GeneratedMessage
			implements WordInfoOrBuilder {
				// Use WordInfo.newBuilder() to construct.
				private WordInfo(GeneratedMessage.Builder<?> builder) {
					// Field values and bits arrive from Builder.buildPartial after this
					// constructor returns.
					super(builder);
					this.unknownFields = builder.getUnknownFields();
				}
				/**
				 * Reserved for the static default instance, which initFields completes.
				 */
				private WordInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

				private static final WordInfo defaultInstance;
				public static WordInfo getDefaultInstance() {
					return defaultInstance;
				}

				public WordInfo getDefaultInstanceForType() {
					return defaultInstance;
				}

				private final UnknownFieldSet unknownFields;
				@Override
				public final UnknownFieldSet
				getUnknownFields() {
					return this.unknownFields;
				}
				private WordInfo(
						CodedInputStream input,
						ExtensionRegistryLite extensionRegistry)
								throws InvalidProtocolBufferException {
					// Gives all sixteen fields defaults before any tag is read, so absent ones
					// read as 0, "" or false.
					initFields();
					UnknownFieldSet.Builder unknownFields =
							UnknownFieldSet.newBuilder();
					try {
						boolean done = false;
						while (!done) {
							int tag = input.readTag();
							switch (tag) {
							case 0:
								done = true;
								break;
							default: {
								if (!parseUnknownField(input, unknownFields,
										extensionRegistry, tag)) {
									done = true;
								}
								break;
							}
							// 8 = (1 << 3) | 0, the varint for secID. A repeated tag overwrites
							// the earlier value.
							case 8: {
								bitField0_ |= 0x00000001;
								secID_ = input.readInt64();
								break;
							}
							// 16 = (2 << 3) | 0, the varint for partyID.
							case 16: {
								bitField0_ |= 0x00000002;
								partyID_ = input.readInt64();
								break;
							}
							// 26 = (3 << 3) | 2. String fields 3, 4, 5, 6 and 9 to 15 all use tag
							// (n << 3) | 2, so 122 = (15 << 3) | 2 is periodDate.
							case 26: {
								ByteString bs = input.readBytes();
								bitField0_ |= 0x00000004;
								secShort_ = bs;
								break;
							}
							case 34: {
								ByteString bs = input.readBytes();
								bitField0_ |= 0x00000008;
								secFull_ = bs;
								break;
							}
							case 42: {
								ByteString bs = input.readBytes();
								bitField0_ |= 0x00000010;
								secCode_ = bs;
								break;
							}
							case 50: {
								ByteString bs = input.readBytes();
								bitField0_ |= 0x00000020;
								exchange_ = bs;
								break;
							}
							// 56 = (7 << 3) | 0, the varint for isList.
							case 56: {
								bitField0_ |= 0x00000040;
								isList_ = input.readInt32();
								break;
							}
							// 65 = (8 << 3) | 1. Wire type 1 is a fixed 64-bit field, so
							// readDouble consumes exactly eight bytes, little-endian.
							case 65: {
								bitField0_ |= 0x00000080;
								dataValue_ = input.readDouble();
								break;
							}
							case 74: {
								ByteString bs = input.readBytes();
								bitField0_ |= 0x00000100;
								indicID_ = bs;
								break;
							}
							case 82: {
								ByteString bs = input.readBytes();
								bitField0_ |= 0x00000200;
								name_ = bs;
								break;
							}
							case 90: {
								ByteString bs = input.readBytes();
								bitField0_ |= 0x00000400;
								abbrName_ = bs;
								break;
							}
							case 98: {
								ByteString bs = input.readBytes();
								bitField0_ |= 0x00000800;
								unit_ = bs;
								break;
							}
							case 106: {
								ByteString bs = input.readBytes();
								bitField0_ |= 0x00001000;
								frequency_ = bs;
								break;
							}
							case 114: {
								ByteString bs = input.readBytes();
								bitField0_ |= 0x00002000;
								infoSource_ = bs;
								break;
							}
							case 122: {
								ByteString bs = input.readBytes();
								bitField0_ |= 0x00004000;
								periodDate_ = bs;
								break;
							}
							// 128 = (16 << 3) | 0. Field 16 is the first number whose tag needs a
							// two-byte varint; readTag returns the decoded value 128.
							case 128: {
								bitField0_ |= 0x00008000;
								// readBool treats any nonzero varint as true.
								hasPrivilege_ = input.readBool();
								break;
							}
							}
						}
					} catch (InvalidProtocolBufferException e) {
						// Passes the partial WordInfo outward so a merging builder keeps the
						// fields read so far.
						throw e.setUnfinishedMessage(this);
					} catch (IOException e) {
						throw new InvalidProtocolBufferException(
								e.getMessage()).setUnfinishedMessage(this);
					} finally {
						this.unknownFields = unknownFields.build();
						makeExtensionsImmutable();
					}
				}
				public static final Descriptors.Descriptor
				getDescriptor() {
					return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_WordInfo_descriptor;
				}

				@Override
				protected FieldAccessorTable
				internalGetFieldAccessorTable() {
					return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_WordInfo_fieldAccessorTable
							.ensureFieldAccessorsInitialized(
									ArticleDetail.KeyWordInfo.WordInfo.class, ArticleDetail.KeyWordInfo.WordInfo.Builder.class);
				}

				/**
				 * Used by KeyWordInfo's parser for tag 18 and by the static parse methods of this
				 * class.
				 */
				public static Parser<WordInfo> PARSER =
						new AbstractParser<WordInfo>() {
					@Override
					public WordInfo parsePartialFrom(
							CodedInputStream input,
							ExtensionRegistryLite extensionRegistry)
									throws InvalidProtocolBufferException {
						return new WordInfo(input, extensionRegistry);
					}
				};

				@Override
				public Parser<WordInfo> getParserForType() {
					return PARSER;
				}

				/**
				 * One bit per field in field-number order: 0x1 secID, 0x2 partyID, up to 0x8000
				 * hasPrivilege. For example, a message with only secShort and isList set has 0x4 |
				 * 0x40 = 0x44.
				 */
				private int bitField0_;
				// optional int64 secID = 1;
				public static final int SECID_FIELD_NUMBER = 1;
				/**
				 * Holds 0 when absent; hasSecID distinguishes an absent value from an explicit 0.
				 */
				private long secID_;
				/**
				 * <code>optional int64 secID = 1;</code>
				 */
				public boolean hasSecID() {
					return ((bitField0_ & 0x00000001) == 0x00000001);
				}
				/**
				 * <code>optional int64 secID = 1;</code>
				 */
				public long getSecID() {
					return secID_;
				}

				// optional int64 partyID = 2;
				public static final int PARTYID_FIELD_NUMBER = 2;
				private long partyID_;
				/**
				 * <code>optional int64 partyID = 2;</code>
				 */
				public boolean hasPartyID() {
					return ((bitField0_ & 0x00000002) == 0x00000002);
				}
				/**
				 * <code>optional int64 partyID = 2;</code>
				 */
				public long getPartyID() {
					return partyID_;
				}

				// optional string secShort = 3;
				public static final int SECSHORT_FIELD_NUMBER = 3;
				/**
				 * Holds either a String or a ByteString. It is a ByteString straight after parsing
				 * and a String after a valid decode; both forms encode the same bytes.
				 */
				private Object secShort_;
				/**
				 * <code>optional string secShort = 3;</code>
				 */
				public boolean hasSecShort() {
					return ((bitField0_ & 0x00000004) == 0x00000004);
				}
				/**
				 * <code>optional string secShort = 3;</code>
				 */
				public String getSecShort() {
					// Decodes on demand and caches the String only when the bytes are valid UTF-8.
					// Invalid bytes stay stored raw, so getSecShortBytes and writeTo still emit
					// exactly what was parsed, while the returned decoded String is not kept.
					Object ref = secShort_;
					if (ref instanceof String) {
						return (String) ref;
					} else {
						ByteString bs = 
								(ByteString) ref;
						String s = bs.toStringUtf8();
						if (bs.isValidUtf8()) {
							secShort_ = s;
						}
						return s;
					}
				}
				/**
				 * <code>optional string secShort = 3;</code>
				 */
				public ByteString
				getSecShortBytes() {
					// Encodes a cached String once and keeps the ByteString. getSerializedSize and
					// writeTo both call this, so the encoding is done once, not twice.
					Object ref = secShort_;
					if (ref instanceof String) {
						ByteString b = 
								ByteString.copyFromUtf8(
										(String) ref);
						secShort_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				// optional string secFull = 4;
				public static final int SECFULL_FIELD_NUMBER = 4;
				/**
				 * Uses the same String-or-ByteString storage as secShort_, under presence bit 0x8.
				 */
				private Object secFull_;
				/**
				 * <code>optional string secFull = 4;</code>
				 */
				public boolean hasSecFull() {
					return ((bitField0_ & 0x00000008) == 0x00000008);
				}
				/**
				 * <code>optional string secFull = 4;</code>
				 */
				public String getSecFull() {
					// Same decode-and-cache-if-valid rule as getSecShort.
					Object ref = secFull_;
					if (ref instanceof String) {
						return (String) ref;
					} else {
						ByteString bs = 
								(ByteString) ref;
						String s = bs.toStringUtf8();
						if (bs.isValidUtf8()) {
							secFull_ = s;
						}
						return s;
					}
				}
				/**
				 * <code>optional string secFull = 4;</code>
				 */
				public ByteString
				getSecFullBytes() {
					Object ref = secFull_;
					if (ref instanceof String) {
						ByteString b = 
								ByteString.copyFromUtf8(
										(String) ref);
						secFull_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				// optional string secCode = 5;
				public static final int SECCODE_FIELD_NUMBER = 5;
				/**
				 * String-or-ByteString storage under bit 0x10.
				 */
				private Object secCode_;
				/**
				 * <code>optional string secCode = 5;</code>
				 */
				public boolean hasSecCode() {
					return ((bitField0_ & 0x00000010) == 0x00000010);
				}
				/**
				 * <code>optional string secCode = 5;</code>
				 */
				public String getSecCode() {
					Object ref = secCode_;
					if (ref instanceof String) {
						return (String) ref;
					} else {
						ByteString bs = 
								(ByteString) ref;
						String s = bs.toStringUtf8();
						if (bs.isValidUtf8()) {
							secCode_ = s;
						}
						return s;
					}
				}
				/**
				 * <code>optional string secCode = 5;</code>
				 */
				public ByteString
				getSecCodeBytes() {
					Object ref = secCode_;
					if (ref instanceof String) {
						ByteString b = 
								ByteString.copyFromUtf8(
										(String) ref);
						secCode_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				// optional string exchange = 6;
				public static final int EXCHANGE_FIELD_NUMBER = 6;
				/**
				 * String-or-ByteString storage under bit 0x20.
				 */
				private Object exchange_;
				/**
				 * <code>optional string exchange = 6;</code>
				 */
				public boolean hasExchange() {
					return ((bitField0_ & 0x00000020) == 0x00000020);
				}
				/**
				 * <code>optional string exchange = 6;</code>
				 */
				public String getExchange() {
					Object ref = exchange_;
					if (ref instanceof String) {
						return (String) ref;
					} else {
						ByteString bs = 
								(ByteString) ref;
						String s = bs.toStringUtf8();
						if (bs.isValidUtf8()) {
							exchange_ = s;
						}
						return s;
					}
				}
				/**
				 * <code>optional string exchange = 6;</code>
				 */
				public ByteString
				getExchangeBytes() {
					Object ref = exchange_;
					if (ref instanceof String) {
						ByteString b = 
								ByteString.copyFromUtf8(
										(String) ref);
						exchange_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				// optional int32 isList = 7;
				public static final int ISLIST_FIELD_NUMBER = 7;
				/**
				 * Written as a varint. A negative value is sign-extended to 64 bits, so it takes
				 * ten bytes on the wire plus the tag.
				 */
				private int isList_;
				/**
				 * <code>optional int32 isList = 7;</code>
				 */
				public boolean hasIsList() {
					return ((bitField0_ & 0x00000040) == 0x00000040);
				}
				/**
				 * <code>optional int32 isList = 7;</code>
				 */
				public int getIsList() {
					return isList_;
				}

				// optional double dataValue = 8;
				public static final int DATAVALUE_FIELD_NUMBER = 8;
				/**
				 * Always costs nine bytes when present: a one-byte tag plus eight fixed bytes.
				 */
				private double dataValue_;
				/**
				 * <code>optional double dataValue = 8;</code>
				 */
				public boolean hasDataValue() {
					return ((bitField0_ & 0x00000080) == 0x00000080);
				}
				/**
				 * <code>optional double dataValue = 8;</code>
				 */
				public double getDataValue() {
					return dataValue_;
				}

				// optional string indicID = 9;
				public static final int INDICID_FIELD_NUMBER = 9;
				/**
				 * String-or-ByteString storage under bit 0x100, the first bit above the low byte.
				 */
				private Object indicID_;
				/**
				 * <code>optional string indicID = 9;</code>
				 */
				public boolean hasIndicID() {
					return ((bitField0_ & 0x00000100) == 0x00000100);
				}
				/**
				 * <code>optional string indicID = 9;</code>
				 */
				public String getIndicID() {
					Object ref = indicID_;
					if (ref instanceof String) {
						return (String) ref;
					} else {
						ByteString bs = 
								(ByteString) ref;
						String s = bs.toStringUtf8();
						if (bs.isValidUtf8()) {
							indicID_ = s;
						}
						return s;
					}
				}
				/**
				 * <code>optional string indicID = 9;</code>
				 */
				public ByteString
				getIndicIDBytes() {
					Object ref = indicID_;
					if (ref instanceof String) {
						ByteString b = 
								ByteString.copyFromUtf8(
										(String) ref);
						indicID_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				// optional string name = 10;
				public static final int NAME_FIELD_NUMBER = 10;
				/**
				 * String-or-ByteString storage under bit 0x200.
				 */
				private Object name_;
				/**
				 * <code>optional string name = 10;</code>
				 */
				public boolean hasName() {
					return ((bitField0_ & 0x00000200) == 0x00000200);
				}
				/**
				 * <code>optional string name = 10;</code>
				 */
				public String getName() {
					Object ref = name_;
					if (ref instanceof String) {
						return (String) ref;
					} else {
						ByteString bs = 
								(ByteString) ref;
						String s = bs.toStringUtf8();
						if (bs.isValidUtf8()) {
							name_ = s;
						}
						return s;
					}
				}
				/**
				 * <code>optional string name = 10;</code>
				 */
				public ByteString
				getNameBytes() {
					Object ref = name_;
					if (ref instanceof String) {
						ByteString b = 
								ByteString.copyFromUtf8(
										(String) ref);
						name_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				// optional string abbrName = 11;
				public static final int ABBRNAME_FIELD_NUMBER = 11;
				/**
				 * String-or-ByteString storage under bit 0x400.
				 */
				private Object abbrName_;
				/**
				 * <code>optional string abbrName = 11;</code>
				 */
				public boolean hasAbbrName() {
					return ((bitField0_ & 0x00000400) == 0x00000400);
				}
				/**
				 * <code>optional string abbrName = 11;</code>
				 */
				public String getAbbrName() {
					Object ref = abbrName_;
					if (ref instanceof String) {
						return (String) ref;
					} else {
						ByteString bs = 
								(ByteString) ref;
						String s = bs.toStringUtf8();
						if (bs.isValidUtf8()) {
							abbrName_ = s;
						}
						return s;
					}
				}
				/**
				 * <code>optional string abbrName = 11;</code>
				 */
				public ByteString
				getAbbrNameBytes() {
					Object ref = abbrName_;
					if (ref instanceof String) {
						ByteString b = 
								ByteString.copyFromUtf8(
										(String) ref);
						abbrName_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				// optional string unit = 12;
				public static final int UNIT_FIELD_NUMBER = 12;
				/**
				 * String-or-ByteString storage under bit 0x800.
				 */
				private Object unit_;
				/**
				 * <code>optional string unit = 12;</code>
				 */
				public boolean hasUnit() {
					return ((bitField0_ & 0x00000800) == 0x00000800);
				}
				/**
				 * <code>optional string unit = 12;</code>
				 */
				public String getUnit() {
					Object ref = unit_;
					if (ref instanceof String) {
						return (String) ref;
					} else {
						ByteString bs = 
								(ByteString) ref;
						String s = bs.toStringUtf8();
						if (bs.isValidUtf8()) {
							unit_ = s;
						}
						return s;
					}
				}
				/**
				 * <code>optional string unit = 12;</code>
				 */
				public ByteString
				getUnitBytes() {
					Object ref = unit_;
					if (ref instanceof String) {
						ByteString b = 
								ByteString.copyFromUtf8(
										(String) ref);
						unit_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				// optional string frequency = 13;
				public static final int FREQUENCY_FIELD_NUMBER = 13;
				/**
				 * String-or-ByteString storage under bit 0x1000.
				 */
				private Object frequency_;
				/**
				 * <code>optional string frequency = 13;</code>
				 */
				public boolean hasFrequency() {
					return ((bitField0_ & 0x00001000) == 0x00001000);
				}
				/**
				 * <code>optional string frequency = 13;</code>
				 */
				public String getFrequency() {
					Object ref = frequency_;
					if (ref instanceof String) {
						return (String) ref;
					} else {
						ByteString bs = 
								(ByteString) ref;
						String s = bs.toStringUtf8();
						if (bs.isValidUtf8()) {
							frequency_ = s;
						}
						return s;
					}
				}
				/**
				 * <code>optional string frequency = 13;</code>
				 */
				public ByteString
				getFrequencyBytes() {
					Object ref = frequency_;
					if (ref instanceof String) {
						ByteString b = 
								ByteString.copyFromUtf8(
										(String) ref);
						frequency_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				// optional string infoSource = 14;
				public static final int INFOSOURCE_FIELD_NUMBER = 14;
				/**
				 * String-or-ByteString storage under bit 0x2000.
				 */
				private Object infoSource_;
				/**
				 * <code>optional string infoSource = 14;</code>
				 */
				public boolean hasInfoSource() {
					return ((bitField0_ & 0x00002000) == 0x00002000);
				}
				/**
				 * <code>optional string infoSource = 14;</code>
				 */
				public String getInfoSource() {
					Object ref = infoSource_;
					if (ref instanceof String) {
						return (String) ref;
					} else {
						ByteString bs = 
								(ByteString) ref;
						String s = bs.toStringUtf8();
						if (bs.isValidUtf8()) {
							infoSource_ = s;
						}
						return s;
					}
				}
				/**
				 * <code>optional string infoSource = 14;</code>
				 */
				public ByteString
				getInfoSourceBytes() {
					Object ref = infoSource_;
					if (ref instanceof String) {
						ByteString b = 
								ByteString.copyFromUtf8(
										(String) ref);
						infoSource_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				// optional string periodDate = 15;
				public static final int PERIODDATE_FIELD_NUMBER = 15;
				/**
				 * String-or-ByteString storage under bit 0x4000.
				 */
				private Object periodDate_;
				/**
				 * <code>optional string periodDate = 15;</code>
				 */
				public boolean hasPeriodDate() {
					return ((bitField0_ & 0x00004000) == 0x00004000);
				}
				/**
				 * <code>optional string periodDate = 15;</code>
				 */
				public String getPeriodDate() {
					Object ref = periodDate_;
					if (ref instanceof String) {
						return (String) ref;
					} else {
						ByteString bs = 
								(ByteString) ref;
						String s = bs.toStringUtf8();
						if (bs.isValidUtf8()) {
							periodDate_ = s;
						}
						return s;
					}
				}
				/**
				 * <code>optional string periodDate = 15;</code>
				 */
				public ByteString
				getPeriodDateBytes() {
					Object ref = periodDate_;
					if (ref instanceof String) {
						ByteString b = 
								ByteString.copyFromUtf8(
										(String) ref);
						periodDate_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				// optional bool hasPrivilege = 16;
				public static final int HASPRIVILEGE_FIELD_NUMBER = 16;
				/**
				 * The value of field 16 itself. hasHasPrivilege reports whether it was set, and
				 * getHasPrivilege returns false both when it is absent and when it was set to
				 * false.
				 */
				private boolean hasPrivilege_;
				/**
				 * <code>optional bool hasPrivilege = 16;</code>
				 */
				public boolean hasHasPrivilege() {
					return ((bitField0_ & 0x00008000) == 0x00008000);
				}
				/**
				 * <code>optional bool hasPrivilege = 16;</code>
				 */
				public boolean getHasPrivilege() {
					return hasPrivilege_;
				}

				/**
				 * Assigns defaults only and leaves every presence bit clear, so an object right
				 * after initFields writes nothing and has zero size.
				 */
				private void initFields() {
					secID_ = 0L;
					partyID_ = 0L;
					secShort_ = "";
					secFull_ = "";
					secCode_ = "";
					exchange_ = "";
					isList_ = 0;
					dataValue_ = 0D;
					indicID_ = "";
					name_ = "";
					abbrName_ = "";
					unit_ = "";
					frequency_ = "";
					infoSource_ = "";
					periodDate_ = "";
					hasPrivilege_ = false;
				}
				/**
				 * -1 means not yet computed, 1 means initialized. With no required fields the
				 * answer is always true; it is cached anyway to fit the base class contract.
				 */
				private byte memoizedIsInitialized = -1;
				public final boolean isInitialized() {
					byte isInitialized = memoizedIsInitialized;
					if (isInitialized != -1) return isInitialized == 1;

					memoizedIsInitialized = 1;
					return true;
				}

				/**
				 * Writes present fields in ascending field number, then the unknown fields. An
				 * empty message writes zero bytes.
				 */
				public void writeTo(CodedOutputStream output)
						throws IOException {
					// Computes and memoizes the sizes first. Enclosing messages that use
					// writeMessage need this length before the body, and the call also caches the
					// ByteString form of every present string.
					getSerializedSize();
					if (((bitField0_ & 0x00000001) == 0x00000001)) {
						output.writeInt64(1, secID_);
					}
					if (((bitField0_ & 0x00000002) == 0x00000002)) {
						output.writeInt64(2, partyID_);
					}
					if (((bitField0_ & 0x00000004) == 0x00000004)) {
						// getSecShortBytes encodes any cached String, so the field is always
						// written as raw bytes.
						output.writeBytes(3, getSecShortBytes());
					}
					if (((bitField0_ & 0x00000008) == 0x00000008)) {
						output.writeBytes(4, getSecFullBytes());
					}
					if (((bitField0_ & 0x00000010) == 0x00000010)) {
						output.writeBytes(5, getSecCodeBytes());
					}
					if (((bitField0_ & 0x00000020) == 0x00000020)) {
						output.writeBytes(6, getExchangeBytes());
					}
					if (((bitField0_ & 0x00000040) == 0x00000040)) {
						output.writeInt32(7, isList_);
					}
					if (((bitField0_ & 0x00000080) == 0x00000080)) {
						output.writeDouble(8, dataValue_);
					}
					if (((bitField0_ & 0x00000100) == 0x00000100)) {
						output.writeBytes(9, getIndicIDBytes());
					}
					if (((bitField0_ & 0x00000200) == 0x00000200)) {
						output.writeBytes(10, getNameBytes());
					}
					if (((bitField0_ & 0x00000400) == 0x00000400)) {
						output.writeBytes(11, getAbbrNameBytes());
					}
					if (((bitField0_ & 0x00000800) == 0x00000800)) {
						output.writeBytes(12, getUnitBytes());
					}
					if (((bitField0_ & 0x00001000) == 0x00001000)) {
						output.writeBytes(13, getFrequencyBytes());
					}
					if (((bitField0_ & 0x00002000) == 0x00002000)) {
						output.writeBytes(14, getInfoSourceBytes());
					}
					if (((bitField0_ & 0x00004000) == 0x00004000)) {
						output.writeBytes(15, getPeriodDateBytes());
					}
					if (((bitField0_ & 0x00008000) == 0x00008000)) {
						output.writeBool(16, hasPrivilege_);
					}
					// Unknown fields come last, so fields the schema does not know survive a
					// parse-then-write round trip.
					getUnknownFields().writeTo(output);
				}

				/**
				 * Never reset, because a built message's encoded size cannot change; switching a
				 * string between its String and ByteString forms leaves the bytes the same.
				 */
				private int memoizedSerializedSize = -1;
				public int getSerializedSize() {
					int size = memoizedSerializedSize;
					if (size != -1) return size;

					size = 0;
					// Each present field adds its tag size plus its value size. For example, secID
					// = 300 adds 1 tag byte plus 2 varint bytes, which is 3, so a message with
					// only that field has size 3.
					if (((bitField0_ & 0x00000001) == 0x00000001)) {
						size += CodedOutputStream
								.computeInt64Size(1, secID_);
					}
					if (((bitField0_ & 0x00000002) == 0x00000002)) {
						size += CodedOutputStream
								.computeInt64Size(2, partyID_);
					}
					// A length-delimited field adds tag + length varint + bytes. A secShort of
					// "ab" adds 1 + 1 + 2 = 4.
					if (((bitField0_ & 0x00000004) == 0x00000004)) {
						size += CodedOutputStream
								.computeBytesSize(3, getSecShortBytes());
					}
					if (((bitField0_ & 0x00000008) == 0x00000008)) {
						size += CodedOutputStream
								.computeBytesSize(4, getSecFullBytes());
					}
					if (((bitField0_ & 0x00000010) == 0x00000010)) {
						size += CodedOutputStream
								.computeBytesSize(5, getSecCodeBytes());
					}
					if (((bitField0_ & 0x00000020) == 0x00000020)) {
						size += CodedOutputStream
								.computeBytesSize(6, getExchangeBytes());
					}
					if (((bitField0_ & 0x00000040) == 0x00000040)) {
						size += CodedOutputStream
								.computeInt32Size(7, isList_);
					}
					if (((bitField0_ & 0x00000080) == 0x00000080)) {
						size += CodedOutputStream
								.computeDoubleSize(8, dataValue_);
					}
					if (((bitField0_ & 0x00000100) == 0x00000100)) {
						size += CodedOutputStream
								.computeBytesSize(9, getIndicIDBytes());
					}
					if (((bitField0_ & 0x00000200) == 0x00000200)) {
						size += CodedOutputStream
								.computeBytesSize(10, getNameBytes());
					}
					if (((bitField0_ & 0x00000400) == 0x00000400)) {
						size += CodedOutputStream
								.computeBytesSize(11, getAbbrNameBytes());
					}
					if (((bitField0_ & 0x00000800) == 0x00000800)) {
						size += CodedOutputStream
								.computeBytesSize(12, getUnitBytes());
					}
					if (((bitField0_ & 0x00001000) == 0x00001000)) {
						size += CodedOutputStream
								.computeBytesSize(13, getFrequencyBytes());
					}
					if (((bitField0_ & 0x00002000) == 0x00002000)) {
						size += CodedOutputStream
								.computeBytesSize(14, getInfoSourceBytes());
					}
					if (((bitField0_ & 0x00004000) == 0x00004000)) {
						size += CodedOutputStream
								.computeBytesSize(15, getPeriodDateBytes());
					}
					if (((bitField0_ & 0x00008000) == 0x00008000)) {
						// A bool always costs one value byte, but the field-16 tag takes two
						// bytes, so this adds 3.
						size += CodedOutputStream
								.computeBoolSize(16, hasPrivilege_);
					}
					// Unknown fields are counted too, matching what writeTo emits.
					size += getUnknownFields().getSerializedSize();
					memoizedSerializedSize = size;
					return size;
				}

				private static final long serialVersionUID = 0L;
				/**
				 * Java serialization is delegated to the base class, which substitutes its own
				 * serialized form; the serialVersionUID above is fixed at 0 for that path.
				 */
				@Override
				protected Object writeReplace()
						throws ObjectStreamException {
					return super.writeReplace();
				}

				/**
				 * Each static parse method below delegates to PARSER. The byte-based ones throw
				 * InvalidProtocolBufferException on malformed input; the stream-based ones can
				 * also throw IOException.
				 */
				public static ArticleDetail.KeyWordInfo.WordInfo parseFrom(
						ByteString data)
								throws InvalidProtocolBufferException {
					return PARSER.parseFrom(data);
				}
				public static ArticleDetail.KeyWordInfo.WordInfo parseFrom(
						ByteString data,
						ExtensionRegistryLite extensionRegistry)
								throws InvalidProtocolBufferException {
					return PARSER.parseFrom(data, extensionRegistry);
				}
				public static ArticleDetail.KeyWordInfo.WordInfo parseFrom(byte[] data)
						throws InvalidProtocolBufferException {
					return PARSER.parseFrom(data);
				}
				public static ArticleDetail.KeyWordInfo.WordInfo parseFrom(
						byte[] data,
						ExtensionRegistryLite extensionRegistry)
								throws InvalidProtocolBufferException {
					return PARSER.parseFrom(data, extensionRegistry);
				}
				public static ArticleDetail.KeyWordInfo.WordInfo parseFrom(InputStream input)
						throws IOException {
					return PARSER.parseFrom(input);
				}
				public static ArticleDetail.KeyWordInfo.WordInfo parseFrom(
						InputStream input,
						ExtensionRegistryLite extensionRegistry)
								throws IOException {
					return PARSER.parseFrom(input, extensionRegistry);
				}
				/**
				 * Reads a varint length prefix and then that many bytes. It returns null when the
				 * stream is already at its end, which lets callers loop over a stream of delimited
				 * messages.
				 */
				public static ArticleDetail.KeyWordInfo.WordInfo parseDelimitedFrom(InputStream input)
						throws IOException {
					return PARSER.parseDelimitedFrom(input);
				}
				public static ArticleDetail.KeyWordInfo.WordInfo parseDelimitedFrom(
						InputStream input,
						ExtensionRegistryLite extensionRegistry)
								throws IOException {
					return PARSER.parseDelimitedFrom(input, extensionRegistry);
				}
				public static ArticleDetail.KeyWordInfo.WordInfo parseFrom(
						CodedInputStream input)
								throws IOException {
					return PARSER.parseFrom(input);
				}
				public static ArticleDetail.KeyWordInfo.WordInfo parseFrom(
						CodedInputStream input,
						ExtensionRegistryLite extensionRegistry)
								throws IOException {
					return PARSER.parseFrom(input, extensionRegistry);
				}

				/**
				 * A new builder starts with every field unset and with string defaults of "".
				 */
				public static Builder newBuilder() { return Builder.create(); }
				public Builder newBuilderForType() { return newBuilder(); }
				/**
				 * Copies the prototype by merging it into an empty builder, so only its present
				 * fields and its unknown fields are carried over.
				 */
				public static Builder newBuilder(ArticleDetail.KeyWordInfo.WordInfo prototype) {
					return newBuilder().mergeFrom(prototype);
				}
				public Builder toBuilder() { return newBuilder(this); }

				/**
				 * Used when this message is edited inside a parent builder; the parent link lets
				 * changes made here mark the parent as changed.
				 */
				@Override
				protected Builder newBuilderForType(
						BuilderParent parent) {
					Builder builder = new Builder(parent);
					return builder;
				}
				/**
				 * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo}
				 */
				public static final class Builder extends
				GeneratedMessage.Builder<Builder>
				implements ArticleDetail.KeyWordInfo.WordInfoOrBuilder {
					public static final Descriptors.Descriptor
					getDescriptor() {
						return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_WordInfo_descriptor;
					}

					@Override
					protected FieldAccessorTable
					internalGetFieldAccessorTable() {
						return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_WordInfo_fieldAccessorTable
								.ensureFieldAccessorsInitialized(
										ArticleDetail.KeyWordInfo.WordInfo.class, ArticleDetail.KeyWordInfo.WordInfo.Builder.class);
					}

					// Construct using com.calnetor.bdb.rrp.common.pb.bean.ArticleDetailProto.ArticleDetail.KeyWordInfo.WordInfo.newBuilder()
					private Builder() {
						// Builders made through newBuilder have no parent, so onChanged has no one
						// to notify.
						maybeForceBuilderInitialization();
					}

					private Builder(
							BuilderParent parent) {
						super(parent);
						maybeForceBuilderInitialization();
					}
					private void maybeForceBuilderInitialization() {
						if (ArticleDetail.KeyWordInfo.WordInfo.alwaysUseFieldBuilders) {
						}
					}
					private static Builder create() {
						return new Builder();
					}

					/**
					 * super.clear resets the unknown fields; each field then goes back to its
					 * default with its bit cleared, leaving the builder equal to newBuilder().
					 */
					public Builder clear() {
						super.clear();
						secID_ = 0L;
						bitField0_ = (bitField0_ & ~0x00000001);
						partyID_ = 0L;
						bitField0_ = (bitField0_ & ~0x00000002);
						secShort_ = "";
						bitField0_ = (bitField0_ & ~0x00000004);
						secFull_ = "";
						bitField0_ = (bitField0_ & ~0x00000008);
						secCode_ = "";
						bitField0_ = (bitField0_ & ~0x00000010);
						exchange_ = "";
						bitField0_ = (bitField0_ & ~0x00000020);
						isList_ = 0;
						bitField0_ = (bitField0_ & ~0x00000040);
						dataValue_ = 0D;
						bitField0_ = (bitField0_ & ~0x00000080);
						indicID_ = "";
						bitField0_ = (bitField0_ & ~0x00000100);
						name_ = "";
						bitField0_ = (bitField0_ & ~0x00000200);
						abbrName_ = "";
						bitField0_ = (bitField0_ & ~0x00000400);
						unit_ = "";
						bitField0_ = (bitField0_ & ~0x00000800);
						frequency_ = "";
						bitField0_ = (bitField0_ & ~0x00001000);
						infoSource_ = "";
						bitField0_ = (bitField0_ & ~0x00002000);
						periodDate_ = "";
						bitField0_ = (bitField0_ & ~0x00004000);
						hasPrivilege_ = false;
						bitField0_ = (bitField0_ & ~0x00008000);
						return this;
					}

					/**
					 * Builds a snapshot and merges it into a new builder, so later edits to either
					 * builder do not affect the other.
					 */
					public Builder clone() {
						return create().mergeFrom(buildPartial());
					}

					public Descriptors.Descriptor
					getDescriptorForType() {
						return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_WordInfo_descriptor;
					}

					public ArticleDetail.KeyWordInfo.WordInfo getDefaultInstanceForType() {
						return ArticleDetail.KeyWordInfo.WordInfo.getDefaultInstance();
					}

					/**
					 * isInitialized is always true for this type, so in practice build returns the
					 * same as buildPartial and never throws.
					 */
					public ArticleDetail.KeyWordInfo.WordInfo build() {
						ArticleDetail.KeyWordInfo.WordInfo result = buildPartial();
						if (!result.isInitialized()) {
							throw newUninitializedMessageException(result);
						}
						return result;
					}

					/**
					 * Copies every value whatever its bit, but carries over only the set bits.
					 * Builder and message use the same masks, so a builder with bits 0x201 yields
					 * a message with 0x201. The builder stays usable afterwards; the values it
					 * shares with the result are immutable Strings or ByteStrings.
					 */
					public ArticleDetail.KeyWordInfo.WordInfo buildPartial() {
						ArticleDetail.KeyWordInfo.WordInfo result = new ArticleDetail.KeyWordInfo.WordInfo(this);
						int from_bitField0_ = bitField0_;
						int to_bitField0_ = 0;
						if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
							to_bitField0_ |= 0x00000001;
						}
						result.secID_ = secID_;
						if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
							to_bitField0_ |= 0x00000002;
						}
						result.partyID_ = partyID_;
						if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
							to_bitField0_ |= 0x00000004;
						}
						result.secShort_ = secShort_;
						if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
							to_bitField0_ |= 0x00000008;
						}
						result.secFull_ = secFull_;
						if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
							to_bitField0_ |= 0x00000010;
						}
						result.secCode_ = secCode_;
						if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
							to_bitField0_ |= 0x00000020;
						}
						result.exchange_ = exchange_;
						if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
							to_bitField0_ |= 0x00000040;
						}
						result.isList_ = isList_;
						if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
							to_bitField0_ |= 0x00000080;
						}
						result.dataValue_ = dataValue_;
						if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
							to_bitField0_ |= 0x00000100;
						}
						result.indicID_ = indicID_;
						if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
							to_bitField0_ |= 0x00000200;
						}
						result.name_ = name_;
						if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
							to_bitField0_ |= 0x00000400;
						}
						result.abbrName_ = abbrName_;
						if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
							to_bitField0_ |= 0x00000800;
						}
						result.unit_ = unit_;
						if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
							to_bitField0_ |= 0x00001000;
						}
						result.frequency_ = frequency_;
						if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
							to_bitField0_ |= 0x00002000;
						}
						result.infoSource_ = infoSource_;
						if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
							to_bitField0_ |= 0x00004000;
						}
						result.periodDate_ = periodDate_;
						if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
							to_bitField0_ |= 0x00008000;
						}
						result.hasPrivilege_ = hasPrivilege_;
						// Assigned last, after all values are in place, so the result's
						// has-methods match its contents.
						result.bitField0_ = to_bitField0_;
						// onBuilt lets the base class record that this builder's current state has
						// been built.
						onBuilt();
						return result;
					}

					/**
					 * A WordInfo takes the typed path below; any other Message is merged by the
					 * base class through the descriptor.
					 */
					public Builder mergeFrom(Message other) {
						if (other instanceof ArticleDetail.KeyWordInfo.WordInfo) {
							return mergeFrom((ArticleDetail.KeyWordInfo.WordInfo)other);
						} else {
							super.mergeFrom(other);
							return this;
						}
					}

					/**
					 * Only fields present in other overwrite this builder; absent ones leave this
					 * builder's values alone. For example, if this holds name "a" and unit "u" and
					 * other holds only name "b", the result is name "b" and unit "u".
					 */
					public Builder mergeFrom(ArticleDetail.KeyWordInfo.WordInfo other) {
						// The default instance has nothing set, so merging it would change
						// nothing.
						if (other == ArticleDetail.KeyWordInfo.WordInfo.getDefaultInstance()) return this;
						if (other.hasSecID()) {
							setSecID(other.getSecID());
						}
						if (other.hasPartyID()) {
							setPartyID(other.getPartyID());
						}
						if (other.hasSecShort()) {
							bitField0_ |= 0x00000004;
							// Copies the stored Object directly, String or ByteString, without
							// decoding it.
							secShort_ = other.secShort_;
							onChanged();
						}
						if (other.hasSecFull()) {
							bitField0_ |= 0x00000008;
							secFull_ = other.secFull_;
							onChanged();
						}
						if (other.hasSecCode()) {
							bitField0_ |= 0x00000010;
							secCode_ = other.secCode_;
							onChanged();
						}
						if (other.hasExchange()) {
							bitField0_ |= 0x00000020;
							exchange_ = other.exchange_;
							onChanged();
						}
						if (other.hasIsList()) {
							setIsList(other.getIsList());
						}
						if (other.hasDataValue()) {
							setDataValue(other.getDataValue());
						}
						if (other.hasIndicID()) {
							bitField0_ |= 0x00000100;
							indicID_ = other.indicID_;
							onChanged();
						}
						if (other.hasName()) {
							bitField0_ |= 0x00000200;
							name_ = other.name_;
							onChanged();
						}
						if (other.hasAbbrName()) {
							bitField0_ |= 0x00000400;
							abbrName_ = other.abbrName_;
							onChanged();
						}
						if (other.hasUnit()) {
							bitField0_ |= 0x00000800;
							unit_ = other.unit_;
							onChanged();
						}
						if (other.hasFrequency()) {
							bitField0_ |= 0x00001000;
							frequency_ = other.frequency_;
							onChanged();
						}
						if (other.hasInfoSource()) {
							bitField0_ |= 0x00002000;
							infoSource_ = other.infoSource_;
							onChanged();
						}
						if (other.hasPeriodDate()) {
							bitField0_ |= 0x00004000;
							periodDate_ = other.periodDate_;
							onChanged();
						}
						if (other.hasHasPrivilege()) {
							setHasPrivilege(other.getHasPrivilege());
						}
						// Unknown fields from other are merged as well, keeping them through a
						// merge-then-build cycle.
						this.mergeUnknownFields(other.getUnknownFields());
						return this;
					}

					public final boolean isInitialized() {
						return true;
					}

					/**
					 * Parses a complete WordInfo and merges it. If parsing fails, the partial
					 * message attached to the exception is still merged in the finally block
					 * before the exception propagates, so the builder keeps every field read
					 * before the error.
					 */
					public Builder mergeFrom(
							CodedInputStream input,
							ExtensionRegistryLite extensionRegistry)
									throws IOException {
						ArticleDetail.KeyWordInfo.WordInfo parsedMessage = null;
						try {
							parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
						} catch (InvalidProtocolBufferException e) {
							parsedMessage = (ArticleDetail.KeyWordInfo.WordInfo) e.getUnfinishedMessage();
							throw e;
						} finally {
							if (parsedMessage != null) {
								mergeFrom(parsedMessage);
							}
						}
						return this;
					}
					/**
					 * Same bit layout as the message's bitField0_; buildPartial copies it across
					 * unchanged.
					 */
					private int bitField0_;

					// optional int64 secID = 1;
					private long secID_ ;
					/**
					 * <code>optional int64 secID = 1;</code>
					 */
					public boolean hasSecID() {
						return ((bitField0_ & 0x00000001) == 0x00000001);
					}
					/**
					 * <code>optional int64 secID = 1;</code>
					 */
					public long getSecID() {
						return secID_;
					}
					/**
					 * <code>optional int64 secID = 1;</code>
					 */
					public Builder setSecID(long value) {
						// The bit is set before the value; onChanged then tells a parent builder,
						// if there is one, that this one changed.
						bitField0_ |= 0x00000001;
						secID_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional int64 secID = 1;</code>
					 */
					public Builder clearSecID() {
						// Clears presence and restores 0, so getSecID and an unset message agree.
						bitField0_ = (bitField0_ & ~0x00000001);
						secID_ = 0L;
						onChanged();
						return this;
					}

					// optional int64 partyID = 2;
					private long partyID_ ;
					/**
					 * <code>optional int64 partyID = 2;</code>
					 */
					public boolean hasPartyID() {
						return ((bitField0_ & 0x00000002) == 0x00000002);
					}
					/**
					 * <code>optional int64 partyID = 2;</code>
					 */
					public long getPartyID() {
						return partyID_;
					}
					/**
					 * <code>optional int64 partyID = 2;</code>
					 */
					public Builder setPartyID(long value) {
						bitField0_ |= 0x00000002;
						partyID_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional int64 partyID = 2;</code>
					 */
					public Builder clearPartyID() {
						bitField0_ = (bitField0_ & ~0x00000002);
						partyID_ = 0L;
						onChanged();
						return this;
					}

					// optional string secShort = 3;
					private Object secShort_ = "";
					/**
					 * <code>optional string secShort = 3;</code>
					 */
					public boolean hasSecShort() {
						return ((bitField0_ & 0x00000004) == 0x00000004);
					}
					/**
					 * <code>optional string secShort = 3;</code>
					 */
					public String getSecShort() {
						// Same rule as the message getter: a valid UTF-8 decode replaces the
						// stored bytes with the String, and an invalid one leaves the bytes
						// stored.
						Object ref = secShort_;
						if (!(ref instanceof String)) {
							ByteString bs = (ByteString) ref;
							String s = bs.toStringUtf8();
							if (bs.isValidUtf8()) {
								secShort_ = s;
							}
							return s;
						} else {
							return (String) ref;
						}
					}
					/**
					 * <code>optional string secShort = 3;</code>
					 */
					public ByteString
					getSecShortBytes() {
						Object ref = secShort_;
						if (ref instanceof String) {
							ByteString b = 
									ByteString.copyFromUtf8(
											(String) ref);
							secShort_ = b;
							return b;
						} else {
							return (ByteString) ref;
						}
					}
					/**
					 * <code>optional string secShort = 3;</code>
					 */
					public Builder setSecShort(
							String value) {
						// null is rejected here, before the bit is touched, so a failed call
						// leaves the builder unchanged.
						if (value == null) {
							throw new NullPointerException();
						}
						bitField0_ |= 0x00000004;
						secShort_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional string secShort = 3;</code>
					 */
					public Builder clearSecShort() {
						bitField0_ = (bitField0_ & ~0x00000004);
						// Restores the default instance's value, which is "", rather than null, so
						// later getters never see null.
						secShort_ = getDefaultInstance().getSecShort();
						onChanged();
						return this;
					}
					/**
					 * <code>optional string secShort = 3;</code>
					 */
					public Builder setSecShortBytes(
							ByteString value) {
						// Stores the bytes without a UTF-8 check; getSecShort decodes them on
						// demand, and invalid bytes are written back unchanged.
						if (value == null) {
							throw new NullPointerException();
						}
						bitField0_ |= 0x00000004;
						secShort_ = value;
						onChanged();
						return this;
					}

					// optional string secFull = 4;
					private Object secFull_ = "";
					/**
					 * <code>optional string secFull = 4;</code>
					 */
					public boolean hasSecFull() {
						return ((bitField0_ & 0x00000008) == 0x00000008);
					}
					/**
					 * <code>optional string secFull = 4;</code>
					 */
					public String getSecFull() {
						Object ref = secFull_;
						if (!(ref instanceof String)) {
							ByteString bs = (ByteString) ref;
							String s = bs.toStringUtf8();
							if (bs.isValidUtf8()) {
								secFull_ = s;
							}
							return s;
						} else {
							return (String) ref;
						}
					}
					/**
					 * <code>optional string secFull = 4;</code>
					 */
					public ByteString
					getSecFullBytes() {
						Object ref = secFull_;
						if (ref instanceof String) {
							ByteString b = 
									ByteString.copyFromUtf8(
											(String) ref);
							secFull_ = b;
							return b;
						} else {
							return (ByteString) ref;
						}
					}
					/**
					 * <code>optional string secFull = 4;</code>
					 */
					public Builder setSecFull(
							String value) {
						// null is rejected as for every string setter in this builder.
						if (value == null) {
							throw new NullPointerException();
						}
						bitField0_ |= 0x00000008;
						secFull_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional string secFull = 4;</code>
					 */
					public Builder clearSecFull() {
						bitField0_ = (bitField0_ & ~0x00000008);
						// Clears the bit and resets to "" taken from the default instance.
						secFull_ = getDefaultInstance().getSecFull();
						onChanged();
						return this;
					}
					/**
					 * <code>optional string secFull = 4;</code>
					 */
					public Builder setSecFullBytes(
							ByteString value) {
						if (value == null) {
							throw new NullPointerException();
						}
						bitField0_ |= 0x00000008;
						secFull_ = value;
						onChanged();
						return this;
					}

					// optional string secCode = 5;
					private Object secCode_ = "";
					/**
					 * <code>optional string secCode = 5;</code>
					 */
					public boolean hasSecCode() {
						return ((bitField0_ & 0x00000010) == 0x00000010);
					}
					/**
					 * <code>optional string secCode = 5;</code>
					 */
					public String getSecCode() {
						Object ref = secCode_;
						if (!(ref instanceof String)) {
							ByteString bs = (ByteString) ref;
							String s = bs.toStringUtf8();
							if (bs.isValidUtf8()) {
								secCode_ = s;
							}
							return s;
						} else {
							return (String) ref;
						}
					}
					/**
					 * <code>optional string secCode = 5;</code>
					 */
					public ByteString
					getSecCodeBytes() {
						Object ref = secCode_;
						if (ref instanceof String) {
							ByteString b = 
									ByteString.copyFromUtf8(
											(String) ref);
							secCode_ = b;
							return b;
						} else {
							return (ByteString) ref;
						}
					}
					/**
					 * <code>optional string secCode = 5;</code>
					 */
					public Builder setSecCode(
							String value) {
						if (value == null) {
							throw new NullPointerException();
						}
						// Bit 0x10 marks secCode as set.
						bitField0_ |= 0x00000010;
						secCode_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional string secCode = 5;</code>
					 */
					public Builder clearSecCode() {
						bitField0_ = (bitField0_ & ~0x00000010);
						secCode_ = getDefaultInstance().getSecCode();
						onChanged();
						return this;
					}
					/**
					 * <code>optional string secCode = 5;</code>
					 */
					public Builder setSecCodeBytes(
							ByteString value) {
						if (value == null) {
							throw new NullPointerException();
						}
						bitField0_ |= 0x00000010;
						secCode_ = value;
						onChanged();
						return this;
					}

					// optional string exchange = 6;
					private Object exchange_ = "";
					/**
					 * <code>optional string exchange = 6;</code>
					 */
					public boolean hasExchange() {
						return ((bitField0_ & 0x00000020) == 0x00000020);
					}
					/**
					 * <code>optional string exchange = 6;</code>
					 */
					public String getExchange() {
						Object ref = exchange_;
						if (!(ref instanceof String)) {
							ByteString bs = (ByteString) ref;
							String s = bs.toStringUtf8();
							if (bs.isValidUtf8()) {
								exchange_ = s;
							}
							return s;
						} else {
							return (String) ref;
						}
					}
					/**
					 * <code>optional string exchange = 6;</code>
					 */
					public ByteString
					getExchangeBytes() {
						Object ref = exchange_;
						if (ref instanceof String) {
							ByteString b = 
									ByteString.copyFromUtf8(
											(String) ref);
							exchange_ = b;
							return b;
						} else {
							return (ByteString) ref;
						}
					}
					/**
					 * <code>optional string exchange = 6;</code>
					 */
					public Builder setExchange(
							String value) {
						if (value == null) {
							throw new NullPointerException();
						}
						// Bit 0x20 marks exchange as set.
						bitField0_ |= 0x00000020;
						exchange_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional string exchange = 6;</code>
					 */
					public Builder clearExchange() {
						bitField0_ = (bitField0_ & ~0x00000020);
						exchange_ = getDefaultInstance().getExchange();
						onChanged();
						return this;
					}
					/**
					 * <code>optional string exchange = 6;</code>
					 */
					public Builder setExchangeBytes(
							ByteString value) {
						if (value == null) {
							throw new NullPointerException();
						}
						bitField0_ |= 0x00000020;
						exchange_ = value;
						onChanged();
						return this;
					}

					// optional int32 isList = 7;
					private int isList_ ;
					/**
					 * <code>optional int32 isList = 7;</code>
					 */
					public boolean hasIsList() {
						return ((bitField0_ & 0x00000040) == 0x00000040);
					}
					/**
					 * <code>optional int32 isList = 7;</code>
					 */
					public int getIsList() {
						return isList_;
					}
					/**
					 * <code>optional int32 isList = 7;</code>
					 */
					public Builder setIsList(int value) {
						// Any int is accepted, negatives included; see the message field for their
						// ten-byte wire size.
						bitField0_ |= 0x00000040;
						isList_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional int32 isList = 7;</code>
					 */
					public Builder clearIsList() {
						bitField0_ = (bitField0_ & ~0x00000040);
						isList_ = 0;
						onChanged();
						return this;
					}

					// optional double dataValue = 8;
					private double dataValue_ ;
					/**
					 * <code>optional double dataValue = 8;</code>
					 */
					public boolean hasDataValue() {
						return ((bitField0_ & 0x00000080) == 0x00000080);
					}
					/**
					 * <code>optional double dataValue = 8;</code>
					 */
					public double getDataValue() {
						return dataValue_;
					}
					/**
					 * <code>optional double dataValue = 8;</code>
					 */
					public Builder setDataValue(double value) {
						// Any double, NaN included, is stored and written as its eight raw bytes.
						bitField0_ |= 0x00000080;
						dataValue_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional double dataValue = 8;</code>
					 */
					public Builder clearDataValue() {
						bitField0_ = (bitField0_ & ~0x00000080);
						dataValue_ = 0D;
						onChanged();
						return this;
					}

					// optional string indicID = 9;
					private Object indicID_ = "";
					/**
					 * <code>optional string indicID = 9;</code>
					 */
					public boolean hasIndicID() {
						return ((bitField0_ & 0x00000100) == 0x00000100);
					}
					/**
					 * <code>optional string indicID = 9;</code>
					 */
					public String getIndicID() {
						Object ref = indicID_;
						if (!(ref instanceof String)) {
							ByteString bs = (ByteString) ref;
							String s = bs.toStringUtf8();
							if (bs.isValidUtf8()) {
								indicID_ = s;
							}
							return s;
						} else {
							return (String) ref;
						}
					}
					/**
					 * <code>optional string indicID = 9;</code>
					 */
					public ByteString
					getIndicIDBytes() {
						Object ref = indicID_;
						if (ref instanceof String) {
							ByteString b = 
									ByteString.copyFromUtf8(
											(String) ref);
							indicID_ = b;
							return b;
						} else {
							return (ByteString) ref;
						}
					}
					/**
					 * <code>optional string indicID = 9;</code>
					 */
					public Builder setIndicID(
							String value) {
						if (value == null) {
							throw new NullPointerException();
						}
						// Bit 0x100 marks indicID as set.
						bitField0_ |= 0x00000100;
						indicID_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional string indicID = 9;</code>
					 */
					public Builder clearIndicID() {
						bitField0_ = (bitField0_ & ~0x00000100);
						indicID_ = getDefaultInstance().getIndicID();
						onChanged();
						return this;
					}
					/**
					 * <code>optional string indicID = 9;</code>
					 */
					public Builder setIndicIDBytes(
							ByteString value) {
						if (value == null) {
							throw new NullPointerException();
						}
						bitField0_ |= 0x00000100;
						indicID_ = value;
						onChanged();
						return this;
					}

					// optional string name = 10;
					private Object name_ = "";
					/**
					 * <code>optional string name = 10;</code>
					 */
					public boolean hasName() {
						return ((bitField0_ & 0x00000200) == 0x00000200);
					}
					/**
					 * <code>optional string name = 10;</code>
					 */
					public String getName() {
						Object ref = name_;
						if (!(ref instanceof String)) {
							ByteString bs = (ByteString) ref;
							String s = bs.toStringUtf8();
							if (bs.isValidUtf8()) {
								name_ = s;
							}
							return s;
						} else {
							return (String) ref;
						}
					}
					/**
					 * <code>optional string name = 10;</code>
					 */
					public ByteString
					getNameBytes() {
						Object ref = name_;
						if (ref instanceof String) {
							ByteString b = 
									ByteString.copyFromUtf8(
											(String) ref);
							name_ = b;
							return b;
						} else {
							return (ByteString) ref;
						}
					}
					/**
					 * <code>optional string name = 10;</code>
					 */
					public Builder setName(
							String value) {
						if (value == null) {
							throw new NullPointerException();
						}
						// Bit 0x200 marks name as set.
						bitField0_ |= 0x00000200;
						name_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional string name = 10;</code>
					 */
					public Builder clearName() {
						bitField0_ = (bitField0_ & ~0x00000200);
						name_ = getDefaultInstance().getName();
						onChanged();
						return this;
					}
					/**
					 * <code>optional string name = 10;</code>
					 */
					public Builder setNameBytes(
							ByteString value) {
						if (value == null) {
							throw new NullPointerException();
						}
						bitField0_ |= 0x00000200;
						name_ = value;
						onChanged();
						return this;
					}

					// optional string abbrName = 11;
					private Object abbrName_ = "";
					/**
					 * <code>optional string abbrName = 11;</code>
					 */
					public boolean hasAbbrName() {
						return ((bitField0_ & 0x00000400) == 0x00000400);
					}
					/**
					 * <code>optional string abbrName = 11;</code>
					 */
					public String getAbbrName() {
						Object ref = abbrName_;
						if (!(ref instanceof String)) {
							ByteString bs = (ByteString) ref;
							String s = bs.toStringUtf8();
							if (bs.isValidUtf8()) {
								abbrName_ = s;
							}
							return s;
						} else {
							return (String) ref;
						}
					}
					/**
					 * <code>optional string abbrName = 11;</code>
					 */
					public ByteString
					getAbbrNameBytes() {
						Object ref = abbrName_;
						if (ref instanceof String) {
							ByteString b = 
									ByteString.copyFromUtf8(
											(String) ref);
							abbrName_ = b;
							return b;
						} else {
							return (ByteString) ref;
						}
					}
					/**
					 * <code>optional string abbrName = 11;</code>
					 */
					public Builder setAbbrName(
							String value) {
						if (value == null) {
							throw new NullPointerException();
						}
						// Bit 0x400 marks abbrName as set.
						bitField0_ |= 0x00000400;
						abbrName_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional string abbrName = 11;</code>
					 */
					public Builder clearAbbrName() {
						bitField0_ = (bitField0_ & ~0x00000400);
						abbrName_ = getDefaultInstance().getAbbrName();
						onChanged();
						return this;
					}
					/**
					 * <code>optional string abbrName = 11;</code>
					 */
					public Builder setAbbrNameBytes(
							ByteString value) {
						if (value == null) {
							throw new NullPointerException();
						}
						bitField0_ |= 0x00000400;
						abbrName_ = value;
						onChanged();
						return this;
					}

					// optional string unit = 12;
					private Object unit_ = "";
					/**
					 * <code>optional string unit = 12;</code>
					 */
					public boolean hasUnit() {
						return ((bitField0_ & 0x00000800) == 0x00000800);
					}
					/**
					 * <code>optional string unit = 12;</code>
					 */
					public String getUnit() {
						Object ref = unit_;
						if (!(ref instanceof String)) {
							ByteString bs = (ByteString) ref;
							String s = bs.toStringUtf8();
							if (bs.isValidUtf8()) {
								unit_ = s;
							}
							return s;
						} else {
							return (String) ref;
						}
					}
					/**
					 * <code>optional string unit = 12;</code>
					 */
					public ByteString
					getUnitBytes() {
						Object ref = unit_;
						if (ref instanceof String) {
							ByteString b = 
									ByteString.copyFromUtf8(
											(String) ref);
							unit_ = b;
							return b;
						} else {
							return (ByteString) ref;
						}
					}
					/**
					 * <code>optional string unit = 12;</code>
					 */
					public Builder setUnit(
							String value) {
						if (value == null) {
							throw new NullPointerException();
						}
						// Bit 0x800 marks unit as set.
						bitField0_ |= 0x00000800;
						unit_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional string unit = 12;</code>
					 */
					public Builder clearUnit() {
						bitField0_ = (bitField0_ & ~0x00000800);
						unit_ = getDefaultInstance().getUnit();
						onChanged();
						return this;
					}
					/**
					 * <code>optional string unit = 12;</code>
					 */
					public Builder setUnitBytes(
							ByteString value) {
						if (value == null) {
							throw new NullPointerException();
						}
						bitField0_ |= 0x00000800;
						unit_ = value;
						onChanged();
						return this;
					}

					// optional string frequency = 13;
					private Object frequency_ = "";
					/**
					 * <code>optional string frequency = 13;</code>
					 */
					public boolean hasFrequency() {
						return ((bitField0_ & 0x00001000) == 0x00001000);
					}
					/**
					 * <code>optional string frequency = 13;</code>
					 */
					public String getFrequency() {
						Object ref = frequency_;
						if (!(ref instanceof String)) {
							ByteString bs = (ByteString) ref;
							String s = bs.toStringUtf8();
							if (bs.isValidUtf8()) {
								frequency_ = s;
							}
							return s;
						} else {
							return (String) ref;
						}
					}
					/**
					 * <code>optional string frequency = 13;</code>
					 */
					public ByteString
					getFrequencyBytes() {
						Object ref = frequency_;
						if (ref instanceof String) {
							ByteString b = 
									ByteString.copyFromUtf8(
											(String) ref);
							frequency_ = b;
							return b;
						} else {
							return (ByteString) ref;
						}
					}
					/**
					 * <code>optional string frequency = 13;</code>
					 */
					public Builder setFrequency(
							String value) {
						if (value == null) {
							throw new NullPointerException();
						}
						// Bit 0x1000 marks frequency as set.
						bitField0_ |= 0x00001000;
						frequency_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional string frequency = 13;</code>
					 */
					public Builder clearFrequency() {
						bitField0_ = (bitField0_ & ~0x00001000);
						frequency_ = getDefaultInstance().getFrequency();
						onChanged();
						return this;
					}
					/**
					 * <code>optional string frequency = 13;</code>
					 */
					public Builder setFrequencyBytes(
							ByteString value) {
						if (value == null) {
							throw new NullPointerException();
						}
						bitField0_ |= 0x00001000;
						frequency_ = value;
						onChanged();
						return this;
					}

					// optional string infoSource = 14;
					private Object infoSource_ = "";
					/**
					 * <code>optional string infoSource = 14;</code>
					 */
					public boolean hasInfoSource() {
						return ((bitField0_ & 0x00002000) == 0x00002000);
					}
					/**
					 * <code>optional string infoSource = 14;</code>
					 */
					public String getInfoSource() {
						Object ref = infoSource_;
						if (!(ref instanceof String)) {
							ByteString bs = (ByteString) ref;
							String s = bs.toStringUtf8();
							if (bs.isValidUtf8()) {
								infoSource_ = s;
							}
							return s;
						} else {
							return (String) ref;
						}
					}
					/**
					 * <code>optional string infoSource = 14;</code>
					 */
					public ByteString
					getInfoSourceBytes() {
						Object ref = infoSource_;
						if (ref instanceof String) {
							ByteString b = 
									ByteString.copyFromUtf8(
											(String) ref);
							infoSource_ = b;
							return b;
						} else {
							return (ByteString) ref;
						}
					}
					/**
					 * <code>optional string infoSource = 14;</code>
					 */
					public Builder setInfoSource(
							String value) {
						if (value == null) {
							throw new NullPointerException();
						}
						// Bit 0x2000 marks infoSource as set.
						bitField0_ |= 0x00002000;
						infoSource_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional string infoSource = 14;</code>
					 */
					public Builder clearInfoSource() {
						bitField0_ = (bitField0_ & ~0x00002000);
						infoSource_ = getDefaultInstance().getInfoSource();
						onChanged();
						return this;
					}
					/**
					 * <code>optional string infoSource = 14;</code>
					 */
					public Builder setInfoSourceBytes(
							ByteString value) {
						if (value == null) {
							throw new NullPointerException();
						}
						bitField0_ |= 0x00002000;
						infoSource_ = value;
						onChanged();
						return this;
					}

					// optional string periodDate = 15;
					private Object periodDate_ = "";
					/**
					 * <code>optional string periodDate = 15;</code>
					 */
					public boolean hasPeriodDate() {
						return ((bitField0_ & 0x00004000) == 0x00004000);
					}
					/**
					 * <code>optional string periodDate = 15;</code>
					 */
					public String getPeriodDate() {
						Object ref = periodDate_;
						if (!(ref instanceof String)) {
							ByteString bs = (ByteString) ref;
							String s = bs.toStringUtf8();
							if (bs.isValidUtf8()) {
								periodDate_ = s;
							}
							return s;
						} else {
							return (String) ref;
						}
					}
					/**
					 * <code>optional string periodDate = 15;</code>
					 */
					public ByteString
					getPeriodDateBytes() {
						Object ref = periodDate_;
						if (ref instanceof String) {
							ByteString b = 
									ByteString.copyFromUtf8(
											(String) ref);
							periodDate_ = b;
							return b;
						} else {
							return (ByteString) ref;
						}
					}
					/**
					 * <code>optional string periodDate = 15;</code>
					 */
					public Builder setPeriodDate(
							String value) {
						if (value == null) {
							throw new NullPointerException();
						}
						// Bit 0x4000 marks periodDate as set.
						bitField0_ |= 0x00004000;
						periodDate_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional string periodDate = 15;</code>
					 */
					public Builder clearPeriodDate() {
						bitField0_ = (bitField0_ & ~0x00004000);
						periodDate_ = getDefaultInstance().getPeriodDate();
						onChanged();
						return this;
					}
					/**
					 * <code>optional string periodDate = 15;</code>
					 */
					public Builder setPeriodDateBytes(
							ByteString value) {
						if (value == null) {
							throw new NullPointerException();
						}
						bitField0_ |= 0x00004000;
						periodDate_ = value;
						onChanged();
						return this;
					}

					// optional bool hasPrivilege = 16;
					private boolean hasPrivilege_ ;
					/**
					 * <code>optional bool hasPrivilege = 16;</code>
					 */
					public boolean hasHasPrivilege() {
						return ((bitField0_ & 0x00008000) == 0x00008000);
					}
					/**
					 * <code>optional bool hasPrivilege = 16;</code>
					 */
					public boolean getHasPrivilege() {
						return hasPrivilege_;
					}
					/**
					 * <code>optional bool hasPrivilege = 16;</code>
					 */
					public Builder setHasPrivilege(boolean value) {
						// Setting false still marks the field present, so the value false is
						// written and takes three bytes.
						bitField0_ |= 0x00008000;
						hasPrivilege_ = value;
						onChanged();
						return this;
					}
					/**
					 * <code>optional bool hasPrivilege = 16;</code>
					 */
					public Builder clearHasPrivilege() {
						// Clears presence; getHasPrivilege then returns false, and the field is no
						// longer written.
						bitField0_ = (bitField0_ & ~0x00008000);
						hasPrivilege_ = false;
						onChanged();
						return this;
					}

					// @@protoc_insertion_point(builder_scope:com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo)
				}

				static {
					// Built in the static block, so getDefaultInstance returns the same object
					// from first use onward; initFields fills in defaults because the noInit
					// constructor leaves them unset.
					defaultInstance = new WordInfo(true);
					defaultInstance.initFields();
				}

				// @@protoc_insertion_point(class_scope:com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo)
			}

			/**
			 * Bit 0x1 is wordType and bit 0x2 is wordInfo.
			 */
			private int bitField0_;
			// optional int32 wordType = 1;
			public static final int WORDTYPE_FIELD_NUMBER = 1;
			private int wordType_;
			/**
			 * <code>optional int32 wordType = 1;</code>
			 */
			public boolean hasWordType() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}
			/**
			 * <code>optional int32 wordType = 1;</code>
			 */
			public int getWordType() {
				return wordType_;
			}

			// optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;
			public static final int WORDINFO_FIELD_NUMBER = 2;
			/**
			 * Never null on a built message: when absent it holds WordInfo's default instance.
			 * Callers must use hasWordInfo to tell absent apart from present but empty.
			 */
			private ArticleDetail.KeyWordInfo.WordInfo wordInfo_;
			/**
			 * <code>optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;</code>
			 */
			public boolean hasWordInfo() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}
			/**
			 * <code>optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;</code>
			 */
			public ArticleDetail.KeyWordInfo.WordInfo getWordInfo() {
				return wordInfo_;
			}
			/**
			 * <code>optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;</code>
			 */
			public ArticleDetail.KeyWordInfo.WordInfoOrBuilder getWordInfoOrBuilder() {
				// On the immutable message the view is simply the stored WordInfo.
				return wordInfo_;
			}

			/**
			 * wordInfo_ gets the empty default instance, not null, so getWordInfo always returns
			 * an object.
			 */
			private void initFields() {
				wordType_ = 0;
				wordInfo_ = ArticleDetail.KeyWordInfo.WordInfo.getDefaultInstance();
			}
			/**
			 * Always ends as 1, since neither this message nor WordInfo has required fields.
			 */
			private byte memoizedIsInitialized = -1;
			public final boolean isInitialized() {
				byte isInitialized = memoizedIsInitialized;
				if (isInitialized != -1) return isInitialized == 1;

				memoizedIsInitialized = 1;
				return true;
			}

			/**
			 * The size is memoized first because writeMessage writes the nested WordInfo's length
			 * before its body.
			 */
			public void writeTo(CodedOutputStream output)
					throws IOException {
				getSerializedSize();
				if (((bitField0_ & 0x00000001) == 0x00000001)) {
					output.writeInt32(1, wordType_);
				}
				if (((bitField0_ & 0x00000002) == 0x00000002)) {
					// Writes the tag, then the nested message's getSerializedSize as a varint,
					// then its fields.
					output.writeMessage(2, wordInfo_);
				}
				getUnknownFields().writeTo(output);
			}

			private int memoizedSerializedSize = -1;
			public int getSerializedSize() {
				int size = memoizedSerializedSize;
				if (size != -1) return size;

				size = 0;
				// wordType costs its tag plus its varint. For example, 3 costs 1 + 1 = 2 bytes.
				if (((bitField0_ & 0x00000001) == 0x00000001)) {
					size += CodedOutputStream
							.computeInt32Size(1, wordType_);
				}
				if (((bitField0_ & 0x00000002) == 0x00000002)) {
					// Tag + length varint + nested size. A WordInfo of size 3 costs 1 + 1 + 3 = 5,
					// so a KeyWordInfo with wordType 3 and that WordInfo has size 7.
					size += CodedOutputStream
							.computeMessageSize(2, wordInfo_);
				}
				size += getUnknownFields().getSerializedSize();
				memoizedSerializedSize = size;
				return size;
			}

			private static final long serialVersionUID = 0L;
			@Override
			protected Object writeReplace()
					throws ObjectStreamException {
				return super.writeReplace();
			}

			public static ArticleDetail.KeyWordInfo parseFrom(
					ByteString data)
							throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}
			public static ArticleDetail.KeyWordInfo parseFrom(
					ByteString data,
					ExtensionRegistryLite extensionRegistry)
							throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}
			public static ArticleDetail.KeyWordInfo parseFrom(byte[] data)
					throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}
			public static ArticleDetail.KeyWordInfo parseFrom(
					byte[] data,
					ExtensionRegistryLite extensionRegistry)
							throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}
			public static ArticleDetail.KeyWordInfo parseFrom(InputStream input)
					throws IOException {
				return PARSER.parseFrom(input);
			}
			public static ArticleDetail.KeyWordInfo parseFrom(
					InputStream input,
					ExtensionRegistryLite extensionRegistry)
							throws IOException {
				return PARSER.parseFrom(input, extensionRegistry);
			}
			public static ArticleDetail.KeyWordInfo parseDelimitedFrom(InputStream input)
					throws IOException {
				return PARSER.parseDelimitedFrom(input);
			}
			public static ArticleDetail.KeyWordInfo parseDelimitedFrom(
					InputStream input,
					ExtensionRegistryLite extensionRegistry)
							throws IOException {
				return PARSER.parseDelimitedFrom(input, extensionRegistry);
			}
			public static ArticleDetail.KeyWordInfo parseFrom(
					CodedInputStream input)
							throws IOException {
				return PARSER.parseFrom(input);
			}
			public static ArticleDetail.KeyWordInfo parseFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
							throws IOException {
				return PARSER.parseFrom(input, extensionRegistry);
			}

			/**
			 * A fresh builder has wordInfo_ as the default instance and no nested field builder
			 * yet.
			 */
			public static Builder newBuilder() { return Builder.create(); }
			public Builder newBuilderForType() { return newBuilder(); }
			public static Builder newBuilder(ArticleDetail.KeyWordInfo prototype) {
				return newBuilder().mergeFrom(prototype);
			}
			/**
			 * The result is a builder preloaded with this message's present fields.
			 */
			public Builder toBuilder() { return newBuilder(this); }

			@Override
			protected Builder newBuilderForType(
					BuilderParent parent) {
				Builder builder = new Builder(parent);
				return builder;
			}
			/**
			 * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo}
			 */
			public static final class Builder extends
			GeneratedMessage.Builder<Builder>
			implements ArticleDetail.KeyWordInfoOrBuilder {
				public static final Descriptors.Descriptor
				getDescriptor() {
					return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_descriptor;
				}

				@Override
				protected FieldAccessorTable
				internalGetFieldAccessorTable() {
					return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_fieldAccessorTable
							.ensureFieldAccessorsInitialized(
									ArticleDetail.KeyWordInfo.class, ArticleDetail.KeyWordInfo.Builder.class);
				}

				// Construct using com.calnetor.bdb.rrp.common.pb.bean.ArticleDetailProto.ArticleDetail.KeyWordInfo.newBuilder()
				private Builder() {
					// With alwaysUseFieldBuilders set, the nested SingleFieldBuilder is created at
					// once instead of on first request.
					maybeForceBuilderInitialization();
				}

				private Builder(
						BuilderParent parent) {
					super(parent);
					maybeForceBuilderInitialization();
				}
				private void maybeForceBuilderInitialization() {
					if (ArticleDetail.KeyWordInfo.alwaysUseFieldBuilders) {
						getWordInfoFieldBuilder();
					}
				}
				private static Builder create() {
					return new Builder();
				}

				/**
				 * If a nested field builder exists it is cleared in place, so builders handed out
				 * earlier by getWordInfoBuilder see the reset. Otherwise the plain field returns
				 * to the default instance. Either way the presence bit is cleared.
				 */
				public Builder clear() {
					super.clear();
					wordType_ = 0;
					bitField0_ = (bitField0_ & ~0x00000001);
					if (wordInfoBuilder_ == null) {
						wordInfo_ = ArticleDetail.KeyWordInfo.WordInfo.getDefaultInstance();
					} else {
						wordInfoBuilder_.clear();
					}
					bitField0_ = (bitField0_ & ~0x00000002);
					return this;
				}

				/**
				 * Snapshot-and-merge copy; a nested builder's state is built into the snapshot
				 * first.
				 */
				public Builder clone() {
					return create().mergeFrom(buildPartial());
				}

				public Descriptors.Descriptor
				getDescriptorForType() {
					return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_descriptor;
				}

				public ArticleDetail.KeyWordInfo getDefaultInstanceForType() {
					return ArticleDetail.KeyWordInfo.getDefaultInstance();
				}

				public ArticleDetail.KeyWordInfo build() {
					ArticleDetail.KeyWordInfo result = buildPartial();
					if (!result.isInitialized()) {
						throw newUninitializedMessageException(result);
					}
					return result;
				}

				/**
				 * The nested WordInfo comes either from the plain field or from the nested
				 * builder, depending on which one currently holds the value.
				 */
				public ArticleDetail.KeyWordInfo buildPartial() {
					ArticleDetail.KeyWordInfo result = new ArticleDetail.KeyWordInfo(this);
					int from_bitField0_ = bitField0_;
					int to_bitField0_ = 0;
					if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
						to_bitField0_ |= 0x00000001;
					}
					result.wordType_ = wordType_;
					if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
						to_bitField0_ |= 0x00000002;
					}
					if (wordInfoBuilder_ == null) {
						result.wordInfo_ = wordInfo_;
					} else {
						// Building through the SingleFieldBuilder turns the nested builder's
						// current state into an immutable WordInfo for the result.
						result.wordInfo_ = wordInfoBuilder_.build();
					}
					result.bitField0_ = to_bitField0_;
					onBuilt();
					return result;
				}

				public Builder mergeFrom(Message other) {
					if (other instanceof ArticleDetail.KeyWordInfo) {
						return mergeFrom((ArticleDetail.KeyWordInfo)other);
					} else {
						super.mergeFrom(other);
						return this;
					}
				}

				/**
				 * wordType is overwritten when other has it; wordInfo is merged field by field
				 * through mergeWordInfo rather than replaced.
				 */
				public Builder mergeFrom(ArticleDetail.KeyWordInfo other) {
					if (other == ArticleDetail.KeyWordInfo.getDefaultInstance()) return this;
					if (other.hasWordType()) {
						setWordType(other.getWordType());
					}
					if (other.hasWordInfo()) {
						mergeWordInfo(other.getWordInfo());
					}
					this.mergeUnknownFields(other.getUnknownFields());
					return this;
				}

				public final boolean isInitialized() {
					return true;
				}

				/**
				 * Parses a whole KeyWordInfo and merges it. A partial message from a failed parse
				 * is still merged before the exception is rethrown.
				 */
				public Builder mergeFrom(
						CodedInputStream input,
						ExtensionRegistryLite extensionRegistry)
								throws IOException {
					ArticleDetail.KeyWordInfo parsedMessage = null;
					try {
						parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
					} catch (InvalidProtocolBufferException e) {
						parsedMessage = (ArticleDetail.KeyWordInfo) e.getUnfinishedMessage();
						throw e;
					} finally {
						if (parsedMessage != null) {
							mergeFrom(parsedMessage);
						}
					}
					return this;
				}
				/**
				 * The same two bits as the message, copied across by buildPartial.
				 */
				private int bitField0_;

				// optional int32 wordType = 1;
				private int wordType_ ;
				/**
				 * <code>optional int32 wordType = 1;</code>
				 */
				public boolean hasWordType() {
					return ((bitField0_ & 0x00000001) == 0x00000001);
				}
				/**
				 * <code>optional int32 wordType = 1;</code>
				 */
				public int getWordType() {
					return wordType_;
				}
				/**
				 * <code>optional int32 wordType = 1;</code>
				 */
				public Builder setWordType(int value) {
					// The bit is set, the value stored, and any parent builder notified.
					bitField0_ |= 0x00000001;
					wordType_ = value;
					onChanged();
					return this;
				}
				/**
				 * <code>optional int32 wordType = 1;</code>
				 */
				public Builder clearWordType() {
					bitField0_ = (bitField0_ & ~0x00000001);
					wordType_ = 0;
					onChanged();
					return this;
				}

				// optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;
				private ArticleDetail.KeyWordInfo.WordInfo wordInfo_ = ArticleDetail.KeyWordInfo.WordInfo.getDefaultInstance();
				/**
				 * Created lazily by getWordInfoFieldBuilder; when non-null, every wordInfo
				 * accessor goes through it.
				 */
				private SingleFieldBuilder<
				ArticleDetail.KeyWordInfo.WordInfo, ArticleDetail.KeyWordInfo.WordInfo.Builder, ArticleDetail.KeyWordInfo.WordInfoOrBuilder> wordInfoBuilder_;
				/**
				 * <code>optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;</code>
				 */
				public boolean hasWordInfo() {
					return ((bitField0_ & 0x00000002) == 0x00000002);
				}
				/**
				 * <code>optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;</code>
				 */
				public ArticleDetail.KeyWordInfo.WordInfo getWordInfo() {
					// In builder mode getMessage returns the nested builder's current state as a
					// message.
					if (wordInfoBuilder_ == null) {
						return wordInfo_;
					} else {
						return wordInfoBuilder_.getMessage();
					}
				}
				/**
				 * <code>optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;</code>
				 */
				public Builder setWordInfo(ArticleDetail.KeyWordInfo.WordInfo value) {
					// Replaces the whole nested message, then sets the presence bit in both modes.
					// In the plain mode null is rejected before anything changes.
					if (wordInfoBuilder_ == null) {
						if (value == null) {
							throw new NullPointerException();
						}
						wordInfo_ = value;
						onChanged();
					} else {
						wordInfoBuilder_.setMessage(value);
					}
					bitField0_ |= 0x00000002;
					return this;
				}
				/**
				 * <code>optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;</code>
				 */
				public Builder setWordInfo(
						ArticleDetail.KeyWordInfo.WordInfo.Builder builderForValue) {
					// The given builder is built right away; later edits to that builder are not
					// reflected here.
					if (wordInfoBuilder_ == null) {
						wordInfo_ = builderForValue.build();
						onChanged();
					} else {
						wordInfoBuilder_.setMessage(builderForValue.build());
					}
					bitField0_ |= 0x00000002;
					return this;
				}
				/**
				 * <code>optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;</code>
				 */
				public Builder mergeWordInfo(ArticleDetail.KeyWordInfo.WordInfo value) {
					// Merges field by field only when a non-default value is already present;
					// otherwise value is taken as it is. For example, a current secID 1 merged
					// with value name "n" gives secID 1 and name "n", while an unset field merged
					// with the same value becomes just name "n".
					if (wordInfoBuilder_ == null) {
						if (((bitField0_ & 0x00000002) == 0x00000002) &&
								wordInfo_ != ArticleDetail.KeyWordInfo.WordInfo.getDefaultInstance()) {
							wordInfo_ =
									ArticleDetail.KeyWordInfo.WordInfo.newBuilder(wordInfo_).mergeFrom(value).buildPartial();
						} else {
							wordInfo_ = value;
						}
						onChanged();
					} else {
						wordInfoBuilder_.mergeFrom(value);
					}
					bitField0_ |= 0x00000002;
					return this;
				}
				/**
				 * <code>optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;</code>
				 */
				public Builder clearWordInfo() {
					// Resets to the default instance, or clears the nested builder in place, and
					// then clears the presence bit.
					if (wordInfoBuilder_ == null) {
						wordInfo_ = ArticleDetail.KeyWordInfo.WordInfo.getDefaultInstance();
						onChanged();
					} else {
						wordInfoBuilder_.clear();
					}
					bitField0_ = (bitField0_ & ~0x00000002);
					return this;
				}
				/**
				 * <code>optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;</code>
				 */
				public ArticleDetail.KeyWordInfo.WordInfo.Builder getWordInfoBuilder() {
					// Marks the field present even if the caller never edits the returned builder,
					// and switches this builder to nested-builder mode.
					bitField0_ |= 0x00000002;
					onChanged();
					return getWordInfoFieldBuilder().getBuilder();
				}
				/**
				 * <code>optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;</code>
				 */
				public ArticleDetail.KeyWordInfo.WordInfoOrBuilder getWordInfoOrBuilder() {
					// Returns the nested builder's live view if one exists, so reads see unbuilt
					// edits.
					if (wordInfoBuilder_ != null) {
						return wordInfoBuilder_.getMessageOrBuilder();
					} else {
						return wordInfo_;
					}
				}
				/**
				 * <code>optional .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo.WordInfo wordInfo = 2;</code>
				 */
				private SingleFieldBuilder<
				ArticleDetail.KeyWordInfo.WordInfo, ArticleDetail.KeyWordInfo.WordInfo.Builder, ArticleDetail.KeyWordInfo.WordInfoOrBuilder> 
				getWordInfoFieldBuilder() {
					// The SingleFieldBuilder is seeded with the current value, a parent handle
					// through which nested edits mark this builder changed, and this builder's
					// clean state. wordInfo_ is then set to null so the value lives in one place
					// only.
					if (wordInfoBuilder_ == null) {
						wordInfoBuilder_ = new SingleFieldBuilder<
								ArticleDetail.KeyWordInfo.WordInfo, ArticleDetail.KeyWordInfo.WordInfo.Builder, ArticleDetail.KeyWordInfo.WordInfoOrBuilder>(
										wordInfo_,
										getParentForChildren(),
										isClean());
						wordInfo_ = null;
					}
					return wordInfoBuilder_;
				}

				// @@protoc_insertion_point(builder_scope:com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo)
			}

			static {
				// The static default instance is set up here, before any getDefaultInstance call
				// can return it.
				defaultInstance = new KeyWordInfo(true);
				defaultInstance.initFields();
			}

			// @@protoc_insertion_point(class_scope:com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo)
		}

		/**
		 * Bits 0x1 to 0x80 mark articleId, title, source, publishTime, articleBody, highlightBody,
		 * articleUrl and readCount. keywordInfo has no presence bit; an empty list means absent.
		 */
		private int bitField0_;
		// optional int64 articleId = 1;
		public static final int ARTICLEID_FIELD_NUMBER = 1;
		private long articleId_;
		/**
		 * <code>optional int64 articleId = 1;</code>
		 */
		public boolean hasArticleId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		/**
		 * <code>optional int64 articleId = 1;</code>
		 */
		public long getArticleId() {
			return articleId_;
		}

		// optional string title = 2;
		public static final int TITLE_FIELD_NUMBER = 2;
		/**
		 * Holds either a String or a ByteString, under the same lazy scheme as the WordInfo string
		 * fields.
		 */
		private Object title_;
		/**
		 * <code>optional string title = 2;</code>
		 */
		public boolean hasTitle() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}
		/**
		 * <code>optional string title = 2;</code>
		 */
		public String getTitle() {
			// Caches the decoded String only if the stored bytes are valid UTF-8; otherwise it
			// returns the decode but keeps the raw bytes for writing.
			Object ref = title_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = 
						(ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					title_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>optional string title = 2;</code>
		 */
		public ByteString
		getTitleBytes() {
			// Caches the UTF-8 encoding, which writeTo and getSerializedSize both reuse.
			Object ref = title_;
			if (ref instanceof String) {
				ByteString b = 
						ByteString.copyFromUtf8(
								(String) ref);
				title_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		// optional string source = 3;
		public static final int SOURCE_FIELD_NUMBER = 3;
		/**
		 * String-or-ByteString storage under bit 0x4.
		 */
		private Object source_;
		/**
		 * <code>optional string source = 3;</code>
		 */
		public boolean hasSource() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}
		/**
		 * <code>optional string source = 3;</code>
		 */
		public String getSource() {
			Object ref = source_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = 
						(ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					source_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>optional string source = 3;</code>
		 */
		public ByteString
		getSourceBytes() {
			Object ref = source_;
			if (ref instanceof String) {
				ByteString b = 
						ByteString.copyFromUtf8(
								(String) ref);
				source_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		// optional string publishTime = 4;
		public static final int PUBLISHTIME_FIELD_NUMBER = 4;
		/**
		 * String-or-ByteString storage under bit 0x8. The content is kept as given and not parsed
		 * as a time.
		 */
		private Object publishTime_;
		/**
		 * <code>optional string publishTime = 4;</code>
		 */
		public boolean hasPublishTime() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}
		/**
		 * <code>optional string publishTime = 4;</code>
		 */
		public String getPublishTime() {
			Object ref = publishTime_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = 
						(ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					publishTime_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>optional string publishTime = 4;</code>
		 */
		public ByteString
		getPublishTimeBytes() {
			Object ref = publishTime_;
			if (ref instanceof String) {
				ByteString b = 
						ByteString.copyFromUtf8(
								(String) ref);
				publishTime_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		// optional string articleBody = 5;
		public static final int ARTICLEBODY_FIELD_NUMBER = 5;
		/**
		 * String-or-ByteString storage under bit 0x10. This can be the largest field, so lazy
		 * decoding avoids building a String when only bytes are needed.
		 */
		private Object articleBody_;
		/**
		 * <code>optional string articleBody = 5;</code>
		 */
		public boolean hasArticleBody() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}
		/**
		 * <code>optional string articleBody = 5;</code>
		 */
		public String getArticleBody() {
			Object ref = articleBody_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = 
						(ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					articleBody_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>optional string articleBody = 5;</code>
		 */
		public ByteString
		getArticleBodyBytes() {
			Object ref = articleBody_;
			if (ref instanceof String) {
				ByteString b = 
						ByteString.copyFromUtf8(
								(String) ref);
				articleBody_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		// optional string highlightBody = 6;
		public static final int HIGHLIGHTBODY_FIELD_NUMBER = 6;
		/**
		 * String-or-ByteString storage under bit 0x20.
		 */
		private Object highlightBody_;
		/**
		 * <code>optional string highlightBody = 6;</code>
		 */
		public boolean hasHighlightBody() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}
		/**
		 * <code>optional string highlightBody = 6;</code>
		 */
		public String getHighlightBody() {
			Object ref = highlightBody_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = 
						(ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					highlightBody_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>optional string highlightBody = 6;</code>
		 */
		public ByteString
		getHighlightBodyBytes() {
			Object ref = highlightBody_;
			if (ref instanceof String) {
				ByteString b = 
						ByteString.copyFromUtf8(
								(String) ref);
				highlightBody_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		// optional string articleUrl = 7;
		public static final int ARTICLEURL_FIELD_NUMBER = 7;
		/**
		 * String-or-ByteString storage under bit 0x40.
		 */
		private Object articleUrl_;
		/**
		 * <code>optional string articleUrl = 7;</code>
		 */
		public boolean hasArticleUrl() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}
		/**
		 * <code>optional string articleUrl = 7;</code>
		 */
		public String getArticleUrl() {
			Object ref = articleUrl_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = 
						(ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					articleUrl_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>optional string articleUrl = 7;</code>
		 */
		public ByteString
		getArticleUrlBytes() {
			Object ref = articleUrl_;
			if (ref instanceof String) {
				ByteString b = 
						ByteString.copyFromUtf8(
								(String) ref);
				articleUrl_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		// optional int64 readCount = 8;
		public static final int READCOUNT_FIELD_NUMBER = 8;
		/**
		 * Written as a varint when bit 0x80 is set. For example, 1000 costs 1 tag byte + 2 value
		 * bytes.
		 */
		private long readCount_;
		/**
		 * <code>optional int64 readCount = 8;</code>
		 */
		public boolean hasReadCount() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}
		/**
		 * <code>optional int64 readCount = 8;</code>
		 */
		public long getReadCount() {
			return readCount_;
		}

		// repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;
		public static final int KEYWORDINFO_FIELD_NUMBER = 9;
		/**
		 * Filled by the parser or by Builder.buildPartial; it is the empty list from initFields
		 * when there are no elements.
		 */
		private List<ArticleDetail.KeyWordInfo> keywordInfo_;
		/**
		 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
		 */
		public List<ArticleDetail.KeyWordInfo> getKeywordInfoList() {
			// Returns the stored list itself, not a copy.
			return keywordInfo_;
		}
		/**
		 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
		 */
		public List<? extends ArticleDetail.KeyWordInfoOrBuilder> 
		getKeywordInfoOrBuilderList() {
			return keywordInfo_;
		}
		/**
		 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
		 */
		public int getKeywordInfoCount() {
			// Zero when no tag-74 field was parsed and none were added.
			return keywordInfo_.size();
		}
		/**
		 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
		 */
		public ArticleDetail.KeyWordInfo getKeywordInfo(int index) {
			return keywordInfo_.get(index);
		}
		/**
		 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
		 */
		public ArticleDetail.KeyWordInfoOrBuilder getKeywordInfoOrBuilder(
				int index) {
			return keywordInfo_.get(index);
		}

		/**
		 * The list default is the shared immutable empty list, so the parser and the builder must
		 * replace it before adding anything.
		 */
		private void initFields() {
			articleId_ = 0L;
			title_ = "";
			source_ = "";
			publishTime_ = "";
			articleBody_ = "";
			highlightBody_ = "";
			articleUrl_ = "";
			readCount_ = 0L;
			// Collections.emptyList is immutable; the parser swaps it for a new ArrayList on the
			// first element.
			keywordInfo_ = Collections.emptyList();
		}
		/**
		 * Always resolves to true, since nothing in the three types is required.
		 */
		private byte memoizedIsInitialized = -1;
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Optional fields are written by bit, then every keyword element is written in list order,
		 * then the unknown fields.
		 */
		public void writeTo(CodedOutputStream output)
				throws IOException {
			// The first call walks the whole tree once and memoizes the size of each nested
			// KeyWordInfo and WordInfo, which writeMessage then reuses as length prefixes.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeInt64(1, articleId_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeBytes(2, getTitleBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeBytes(3, getSourceBytes());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeBytes(4, getPublishTimeBytes());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeBytes(5, getArticleBodyBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeBytes(6, getHighlightBodyBytes());
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				output.writeBytes(7, getArticleUrlBytes());
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				output.writeInt64(8, readCount_);
			}
			// Each element gets its own tag 74 and length prefix; an empty list writes nothing.
			for (int i = 0; i < keywordInfo_.size(); i++) {
				output.writeMessage(9, keywordInfo_.get(i));
			}
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			// Starts from zero; only present optional fields and the existing keyword elements add
			// to it.
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream
						.computeInt64Size(1, articleId_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				// A title of 10 ASCII characters adds 1 tag + 1 length + 10 bytes = 12.
				size += CodedOutputStream
						.computeBytesSize(2, getTitleBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream
						.computeBytesSize(3, getSourceBytes());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += CodedOutputStream
						.computeBytesSize(4, getPublishTimeBytes());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += CodedOutputStream
						.computeBytesSize(5, getArticleBodyBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += CodedOutputStream
						.computeBytesSize(6, getHighlightBodyBytes());
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				size += CodedOutputStream
						.computeBytesSize(7, getArticleUrlBytes());
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				size += CodedOutputStream
						.computeInt64Size(8, readCount_);
			}
			// Each element adds 1 tag byte + its length varint + its size. For example, two
			// elements of size 7 add 9 + 9 = 18.
			for (int i = 0; i < keywordInfo_.size(); i++) {
				size += CodedOutputStream
						.computeMessageSize(9, keywordInfo_.get(i));
			}
			// Unknown fields kept from parsing are counted too.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;
		@Override
		protected Object writeReplace()
				throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * All static parse entry points delegate to PARSER, which runs the private stream
		 * constructor.
		 */
		public static ArticleDetail parseFrom(
				ByteString data)
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static ArticleDetail parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static ArticleDetail parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static ArticleDetail parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static ArticleDetail parseFrom(InputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}
		public static ArticleDetail parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
						throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
		/**
		 * Reads a length-prefixed ArticleDetail, returning null when the stream is already at its
		 * end.
		 */
		public static ArticleDetail parseDelimitedFrom(InputStream input)
				throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}
		public static ArticleDetail parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
						throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		public static ArticleDetail parseFrom(
				CodedInputStream input)
						throws IOException {
			return PARSER.parseFrom(input);
		}
		public static ArticleDetail parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
						throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Builders start empty, with an empty immutable keyword list and no field builders.
		 */
		public static Builder newBuilder() { return Builder.create(); }
		public Builder newBuilderForType() { return newBuilder(); }
		/**
		 * Copies the prototype's present fields, its keyword list and its unknown fields into a
		 * new builder.
		 */
		public static Builder newBuilder(ArticleDetail prototype) {
			return newBuilder().mergeFrom(prototype);
		}
		public Builder toBuilder() { return newBuilder(this); }

		@Override
		protected Builder newBuilderForType(
				BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}
		/**
		 * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.ArticleDetail}
		 */
		public static final class Builder extends
		GeneratedMessage.Builder<Builder>
		implements ArticleDetailOrBuilder {
			public static final Descriptors.Descriptor
			getDescriptor() {
				return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_descriptor;
			}

			@Override
			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								ArticleDetail.class, ArticleDetail.Builder.class);
			}

			// Construct using com.calnetor.bdb.rrp.common.pb.bean.ArticleDetailProto.ArticleDetail.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					BuilderParent parent) {
				super(parent);
				// A builder with a parent routes change notifications to that parent.
				maybeForceBuilderInitialization();
			}
			private void maybeForceBuilderInitialization() {
				// With alwaysUseFieldBuilders set, the keyword list moves into a
				// RepeatedFieldBuilder at once.
				if (ArticleDetail.alwaysUseFieldBuilders) {
					getKeywordInfoFieldBuilder();
				}
			}
			private static Builder create() {
				return new Builder();
			}

			/**
			 * Resets every optional field and its bit. The keyword list is either replaced by the
			 * empty list, which also drops ownership bit 0x100, or cleared inside the existing
			 * RepeatedFieldBuilder.
			 */
			public Builder clear() {
				super.clear();
				articleId_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000001);
				title_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				source_ = "";
				bitField0_ = (bitField0_ & ~0x00000004);
				publishTime_ = "";
				bitField0_ = (bitField0_ & ~0x00000008);
				articleBody_ = "";
				bitField0_ = (bitField0_ & ~0x00000010);
				highlightBody_ = "";
				bitField0_ = (bitField0_ & ~0x00000020);
				articleUrl_ = "";
				bitField0_ = (bitField0_ & ~0x00000040);
				readCount_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000080);
				if (keywordInfoBuilder_ == null) {
					keywordInfo_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000100);
				} else {
					keywordInfoBuilder_.clear();
				}
				return this;
			}

			/**
			 * The copy gets a snapshot of the list; in both builders, the next edit to the list
			 * copies it first.
			 */
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor
			getDescriptorForType() {
				return ArticleDetailProto.internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_descriptor;
			}

			public ArticleDetail getDefaultInstanceForType() {
				return ArticleDetail.getDefaultInstance();
			}

			/**
			 * Never throws in practice, since isInitialized is always true.
			 */
			public ArticleDetail build() {
				ArticleDetail result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Scalar and string fields are copied with their presence bits. Only bits 0x1 to 0x80
			 * reach the result; bit 0x100 stays in the builder.
			 */
			public ArticleDetail buildPartial() {
				ArticleDetail result = new ArticleDetail(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.articleId_ = articleId_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.title_ = title_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.source_ = source_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.publishTime_ = publishTime_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.articleBody_ = articleBody_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.highlightBody_ = highlightBody_;
				if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
					to_bitField0_ |= 0x00000040;
				}
				result.articleUrl_ = articleUrl_;
				if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
					to_bitField0_ |= 0x00000080;
				}
				result.readCount_ = readCount_;
				// When the builder owns a mutable list (bit 0x100), it is wrapped as unmodifiable
				// and the bit is cleared. The next edit then copies the list instead of altering
				// the one the message now holds. For example, add two keywords, build, then add a
				// third: the message keeps two and the builder gets a new list of three.
				if (keywordInfoBuilder_ == null) {
					if (((bitField0_ & 0x00000100) == 0x00000100)) {
						keywordInfo_ = Collections.unmodifiableList(keywordInfo_);
						bitField0_ = (bitField0_ & ~0x00000100);
					}
					result.keywordInfo_ = keywordInfo_;
				} else {
					// In builder mode the RepeatedFieldBuilder builds each element and returns an
					// immutable list.
					result.keywordInfo_ = keywordInfoBuilder_.build();
				}
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			/**
			 * Other message types fall back to descriptor-based merging in the base class.
			 */
			public Builder mergeFrom(Message other) {
				if (other instanceof ArticleDetail) {
					return mergeFrom((ArticleDetail)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Optional fields present in other overwrite this builder's values, but keyword
			 * elements are appended, never replaced.
			 */
			public Builder mergeFrom(ArticleDetail other) {
				// Merging the default instance would change nothing, so it returns early.
				if (other == ArticleDetail.getDefaultInstance()) return this;
				if (other.hasArticleId()) {
					setArticleId(other.getArticleId());
				}
				if (other.hasTitle()) {
					bitField0_ |= 0x00000002;
					// The raw stored form is copied, with no decode or encode.
					title_ = other.title_;
					onChanged();
				}
				if (other.hasSource()) {
					bitField0_ |= 0x00000004;
					source_ = other.source_;
					onChanged();
				}
				if (other.hasPublishTime()) {
					bitField0_ |= 0x00000008;
					publishTime_ = other.publishTime_;
					onChanged();
				}
				if (other.hasArticleBody()) {
					bitField0_ |= 0x00000010;
					articleBody_ = other.articleBody_;
					onChanged();
				}
				if (other.hasHighlightBody()) {
					bitField0_ |= 0x00000020;
					highlightBody_ = other.highlightBody_;
					onChanged();
				}
				if (other.hasArticleUrl()) {
					bitField0_ |= 0x00000040;
					articleUrl_ = other.articleUrl_;
					onChanged();
				}
				if (other.hasReadCount()) {
					setReadCount(other.getReadCount());
				}
				if (keywordInfoBuilder_ == null) {
					if (!other.keywordInfo_.isEmpty()) {
						// An empty list here just takes other's immutable list without copying and
						// drops the ownership bit, so the first edit copies it. Otherwise the list
						// is made mutable and other's elements are appended. For example, [A]
						// merged with [B, C] gives [A, B, C].
						if (keywordInfo_.isEmpty()) {
							keywordInfo_ = other.keywordInfo_;
							bitField0_ = (bitField0_ & ~0x00000100);
						} else {
							ensureKeywordInfoIsMutable();
							keywordInfo_.addAll(other.keywordInfo_);
						}
						onChanged();
					}
				} else {
					if (!other.keywordInfo_.isEmpty()) {
						// If the field builder holds nothing, it is dropped and other's list is
						// adopted directly. It is recreated only when alwaysUseFieldBuilders is
						// set.
						if (keywordInfoBuilder_.isEmpty()) {
							keywordInfoBuilder_.dispose();
							keywordInfoBuilder_ = null;
							keywordInfo_ = other.keywordInfo_;
							bitField0_ = (bitField0_ & ~0x00000100);
							keywordInfoBuilder_ = 
									ArticleDetail.alwaysUseFieldBuilders ?
											getKeywordInfoFieldBuilder() : null;
						} else {
							// A non-empty field builder appends other's elements after its own.
							keywordInfoBuilder_.addAllMessages(other.keywordInfo_);
						}
					}
				}
				// Unknown fields from other are merged as well.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			/**
			 * A failed parse still merges the partial ArticleDetail recovered from the exception,
			 * so elements read before the error are kept; then the exception is rethrown.
			 */
			public Builder mergeFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
							throws IOException {
				ArticleDetail parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (ArticleDetail) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
			/**
			 * Bits 0x1 to 0x80 mirror the message's presence bits. Bit 0x100 means keywordInfo_ is
			 * a private ArrayList that may be changed in place; it is not a presence flag.
			 */
			private int bitField0_;

			// optional int64 articleId = 1;
			private long articleId_ ;
			/**
			 * <code>optional int64 articleId = 1;</code>
			 */
			public boolean hasArticleId() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}
			/**
			 * <code>optional int64 articleId = 1;</code>
			 */
			public long getArticleId() {
				return articleId_;
			}
			/**
			 * <code>optional int64 articleId = 1;</code>
			 */
			public Builder setArticleId(long value) {
				// The value is stored with its bit, and any parent builder is notified.
				bitField0_ |= 0x00000001;
				articleId_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int64 articleId = 1;</code>
			 */
			public Builder clearArticleId() {
				bitField0_ = (bitField0_ & ~0x00000001);
				articleId_ = 0L;
				onChanged();
				return this;
			}

			// optional string title = 2;
			private Object title_ = "";
			/**
			 * <code>optional string title = 2;</code>
			 */
			public boolean hasTitle() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}
			/**
			 * <code>optional string title = 2;</code>
			 */
			public String getTitle() {
				Object ref = title_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						title_ = s;
					}
					return s;
				} else {
					return (String) ref;
				}
			}
			/**
			 * <code>optional string title = 2;</code>
			 */
			public ByteString
			getTitleBytes() {
				Object ref = title_;
				if (ref instanceof String) {
					ByteString b = 
							ByteString.copyFromUtf8(
									(String) ref);
					title_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}
			/**
			 * <code>optional string title = 2;</code>
			 */
			public Builder setTitle(
					String value) {
				// null is rejected before any state changes.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				title_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional string title = 2;</code>
			 */
			public Builder clearTitle() {
				bitField0_ = (bitField0_ & ~0x00000002);
				// Resets to "", read from the default instance, and clears presence.
				title_ = getDefaultInstance().getTitle();
				onChanged();
				return this;
			}
			/**
			 * <code>optional string title = 2;</code>
			 */
			public Builder setTitleBytes(
					ByteString value) {
				// Raw bytes are stored unchecked; getTitle decodes them when asked.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				title_ = value;
				onChanged();
				return this;
			}

			// optional string source = 3;
			private Object source_ = "";
			/**
			 * <code>optional string source = 3;</code>
			 */
			public boolean hasSource() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}
			/**
			 * <code>optional string source = 3;</code>
			 */
			public String getSource() {
				Object ref = source_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						source_ = s;
					}
					return s;
				} else {
					return (String) ref;
				}
			}
			/**
			 * <code>optional string source = 3;</code>
			 */
			public ByteString
			getSourceBytes() {
				Object ref = source_;
				if (ref instanceof String) {
					ByteString b = 
							ByteString.copyFromUtf8(
									(String) ref);
					source_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}
			/**
			 * <code>optional string source = 3;</code>
			 */
			public Builder setSource(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				source_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional string source = 3;</code>
			 */
			public Builder clearSource() {
				bitField0_ = (bitField0_ & ~0x00000004);
				source_ = getDefaultInstance().getSource();
				onChanged();
				return this;
			}
			/**
			 * <code>optional string source = 3;</code>
			 */
			public Builder setSourceBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				source_ = value;
				onChanged();
				return this;
			}

			// optional string publishTime = 4;
			private Object publishTime_ = "";
			/**
			 * <code>optional string publishTime = 4;</code>
			 */
			public boolean hasPublishTime() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}
			/**
			 * <code>optional string publishTime = 4;</code>
			 */
			public String getPublishTime() {
				Object ref = publishTime_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						publishTime_ = s;
					}
					return s;
				} else {
					return (String) ref;
				}
			}
			/**
			 * <code>optional string publishTime = 4;</code>
			 */
			public ByteString
			getPublishTimeBytes() {
				Object ref = publishTime_;
				if (ref instanceof String) {
					ByteString b = 
							ByteString.copyFromUtf8(
									(String) ref);
					publishTime_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}
			/**
			 * <code>optional string publishTime = 4;</code>
			 */
			public Builder setPublishTime(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Bit 0x8 marks publishTime as present.
				bitField0_ |= 0x00000008;
				publishTime_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional string publishTime = 4;</code>
			 */
			public Builder clearPublishTime() {
				bitField0_ = (bitField0_ & ~0x00000008);
				publishTime_ = getDefaultInstance().getPublishTime();
				onChanged();
				return this;
			}
			/**
			 * <code>optional string publishTime = 4;</code>
			 */
			public Builder setPublishTimeBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000008;
				publishTime_ = value;
				onChanged();
				return this;
			}

			// optional string articleBody = 5;
			private Object articleBody_ = "";
			/**
			 * <code>optional string articleBody = 5;</code>
			 */
			public boolean hasArticleBody() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}
			/**
			 * <code>optional string articleBody = 5;</code>
			 */
			public String getArticleBody() {
				Object ref = articleBody_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						articleBody_ = s;
					}
					return s;
				} else {
					return (String) ref;
				}
			}
			/**
			 * <code>optional string articleBody = 5;</code>
			 */
			public ByteString
			getArticleBodyBytes() {
				Object ref = articleBody_;
				if (ref instanceof String) {
					ByteString b = 
							ByteString.copyFromUtf8(
									(String) ref);
					articleBody_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}
			/**
			 * <code>optional string articleBody = 5;</code>
			 */
			public Builder setArticleBody(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Bit 0x10 marks articleBody as present.
				bitField0_ |= 0x00000010;
				articleBody_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional string articleBody = 5;</code>
			 */
			public Builder clearArticleBody() {
				bitField0_ = (bitField0_ & ~0x00000010);
				articleBody_ = getDefaultInstance().getArticleBody();
				onChanged();
				return this;
			}
			/**
			 * <code>optional string articleBody = 5;</code>
			 */
			public Builder setArticleBodyBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000010;
				articleBody_ = value;
				onChanged();
				return this;
			}

			// optional string highlightBody = 6;
			private Object highlightBody_ = "";
			/**
			 * <code>optional string highlightBody = 6;</code>
			 */
			public boolean hasHighlightBody() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}
			/**
			 * <code>optional string highlightBody = 6;</code>
			 */
			public String getHighlightBody() {
				Object ref = highlightBody_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						highlightBody_ = s;
					}
					return s;
				} else {
					return (String) ref;
				}
			}
			/**
			 * <code>optional string highlightBody = 6;</code>
			 */
			public ByteString
			getHighlightBodyBytes() {
				Object ref = highlightBody_;
				if (ref instanceof String) {
					ByteString b = 
							ByteString.copyFromUtf8(
									(String) ref);
					highlightBody_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}
			/**
			 * <code>optional string highlightBody = 6;</code>
			 */
			public Builder setHighlightBody(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Bit 0x20 marks highlightBody as present.
				bitField0_ |= 0x00000020;
				highlightBody_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional string highlightBody = 6;</code>
			 */
			public Builder clearHighlightBody() {
				bitField0_ = (bitField0_ & ~0x00000020);
				highlightBody_ = getDefaultInstance().getHighlightBody();
				onChanged();
				return this;
			}
			/**
			 * <code>optional string highlightBody = 6;</code>
			 */
			public Builder setHighlightBodyBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				highlightBody_ = value;
				onChanged();
				return this;
			}

			// optional string articleUrl = 7;
			private Object articleUrl_ = "";
			/**
			 * <code>optional string articleUrl = 7;</code>
			 */
			public boolean hasArticleUrl() {
				return ((bitField0_ & 0x00000040) == 0x00000040);
			}
			/**
			 * <code>optional string articleUrl = 7;</code>
			 */
			public String getArticleUrl() {
				Object ref = articleUrl_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						articleUrl_ = s;
					}
					return s;
				} else {
					return (String) ref;
				}
			}
			/**
			 * <code>optional string articleUrl = 7;</code>
			 */
			public ByteString
			getArticleUrlBytes() {
				Object ref = articleUrl_;
				if (ref instanceof String) {
					ByteString b = 
							ByteString.copyFromUtf8(
									(String) ref);
					articleUrl_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}
			/**
			 * <code>optional string articleUrl = 7;</code>
			 */
			public Builder setArticleUrl(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Bit 0x40 marks articleUrl as present.
				bitField0_ |= 0x00000040;
				articleUrl_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional string articleUrl = 7;</code>
			 */
			public Builder clearArticleUrl() {
				bitField0_ = (bitField0_ & ~0x00000040);
				articleUrl_ = getDefaultInstance().getArticleUrl();
				onChanged();
				return this;
			}
			/**
			 * <code>optional string articleUrl = 7;</code>
			 */
			public Builder setArticleUrlBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000040;
				articleUrl_ = value;
				onChanged();
				return this;
			}

			// optional int64 readCount = 8;
			private long readCount_ ;
			/**
			 * <code>optional int64 readCount = 8;</code>
			 */
			public boolean hasReadCount() {
				return ((bitField0_ & 0x00000080) == 0x00000080);
			}
			/**
			 * <code>optional int64 readCount = 8;</code>
			 */
			public long getReadCount() {
				return readCount_;
			}
			/**
			 * <code>optional int64 readCount = 8;</code>
			 */
			public Builder setReadCount(long value) {
				// Bit 0x80 marks readCount as present; any long is accepted.
				bitField0_ |= 0x00000080;
				readCount_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int64 readCount = 8;</code>
			 */
			public Builder clearReadCount() {
				bitField0_ = (bitField0_ & ~0x00000080);
				readCount_ = 0L;
				onChanged();
				return this;
			}

			// repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;
			private List<ArticleDetail.KeyWordInfo> keywordInfo_ =
			Collections.emptyList();
			/**
			 * Copy-on-write: when the builder does not own the list (bit 0x100 clear), it copies
			 * it into a new ArrayList and takes ownership. Lists shared with built messages or
			 * merged in from others are never changed.
			 */
			private void ensureKeywordInfoIsMutable() {
				if (!((bitField0_ & 0x00000100) == 0x00000100)) {
					keywordInfo_ = new ArrayList<ArticleDetail.KeyWordInfo>(keywordInfo_);
					bitField0_ |= 0x00000100;
				}
			}

			/**
			 * Non-null once nested element builders are requested; from then on the list
			 * operations below use it instead of keywordInfo_.
			 */
			private RepeatedFieldBuilder<
			ArticleDetail.KeyWordInfo, ArticleDetail.KeyWordInfo.Builder, ArticleDetail.KeyWordInfoOrBuilder> keywordInfoBuilder_;

			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public List<ArticleDetail.KeyWordInfo> getKeywordInfoList() {
				// Returns an unmodifiable view, so callers cannot bypass the copy-on-write step.
				if (keywordInfoBuilder_ == null) {
					return Collections.unmodifiableList(keywordInfo_);
				} else {
					return keywordInfoBuilder_.getMessageList();
				}
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public int getKeywordInfoCount() {
				if (keywordInfoBuilder_ == null) {
					return keywordInfo_.size();
				} else {
					return keywordInfoBuilder_.getCount();
				}
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public ArticleDetail.KeyWordInfo getKeywordInfo(int index) {
				if (keywordInfoBuilder_ == null) {
					return keywordInfo_.get(index);
				} else {
					return keywordInfoBuilder_.getMessage(index);
				}
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public Builder setKeywordInfo(
					int index, ArticleDetail.KeyWordInfo value) {
				// The index must be below getKeywordInfoCount(); List.set throws
				// IndexOutOfBoundsException otherwise. The list is made mutable before the write.
				if (keywordInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureKeywordInfoIsMutable();
					keywordInfo_.set(index, value);
					onChanged();
				} else {
					keywordInfoBuilder_.setMessage(index, value);
				}
				return this;
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public Builder setKeywordInfo(
					int index, ArticleDetail.KeyWordInfo.Builder builderForValue) {
				// The given builder is built right away and stored as an immutable element.
				if (keywordInfoBuilder_ == null) {
					ensureKeywordInfoIsMutable();
					keywordInfo_.set(index, builderForValue.build());
					onChanged();
				} else {
					keywordInfoBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public Builder addKeywordInfo(ArticleDetail.KeyWordInfo value) {
				// Appends at the end and grows the count by one. null is rejected in the plain
				// list mode.
				if (keywordInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureKeywordInfoIsMutable();
					keywordInfo_.add(value);
					onChanged();
				} else {
					keywordInfoBuilder_.addMessage(value);
				}
				return this;
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public Builder addKeywordInfo(
					int index, ArticleDetail.KeyWordInfo value) {
				// The index may equal the count, which appends; a larger index makes List.add
				// throw.
				if (keywordInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureKeywordInfoIsMutable();
					keywordInfo_.add(index, value);
					onChanged();
				} else {
					keywordInfoBuilder_.addMessage(index, value);
				}
				return this;
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public Builder addKeywordInfo(
					ArticleDetail.KeyWordInfo.Builder builderForValue) {
				if (keywordInfoBuilder_ == null) {
					ensureKeywordInfoIsMutable();
					keywordInfo_.add(builderForValue.build());
					onChanged();
				} else {
					keywordInfoBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public Builder addKeywordInfo(
					int index, ArticleDetail.KeyWordInfo.Builder builderForValue) {
				if (keywordInfoBuilder_ == null) {
					ensureKeywordInfoIsMutable();
					keywordInfo_.add(index, builderForValue.build());
					onChanged();
				} else {
					keywordInfoBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public Builder addAllKeywordInfo(
					Iterable<? extends ArticleDetail.KeyWordInfo> values) {
				// All values are appended in iteration order after the list has been made mutable.
				if (keywordInfoBuilder_ == null) {
					ensureKeywordInfoIsMutable();
					AbstractMessageLite.Builder.addAll(
							values, keywordInfo_);
					onChanged();
				} else {
					keywordInfoBuilder_.addAllMessages(values);
				}
				return this;
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public Builder clearKeywordInfo() {
				// In plain mode this replaces the list with the empty list and gives up ownership;
				// otherwise it empties the field builder.
				if (keywordInfoBuilder_ == null) {
					keywordInfo_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000100);
					onChanged();
				} else {
					keywordInfoBuilder_.clear();
				}
				return this;
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public Builder removeKeywordInfo(int index) {
				// Later elements shift down by one. The index must be below the count.
				if (keywordInfoBuilder_ == null) {
					ensureKeywordInfoIsMutable();
					keywordInfo_.remove(index);
					onChanged();
				} else {
					keywordInfoBuilder_.remove(index);
				}
				return this;
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public ArticleDetail.KeyWordInfo.Builder getKeywordInfoBuilder(
					int index) {
				// Forces builder mode for the whole keyword list. The returned builder edits the
				// element at index in place, and the next build picks up those edits.
				return getKeywordInfoFieldBuilder().getBuilder(index);
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public ArticleDetail.KeyWordInfoOrBuilder getKeywordInfoOrBuilder(
					int index) {
				if (keywordInfoBuilder_ == null) {
					// Plain mode returns the stored element; builder mode returns the live nested
					// builder if one exists.
					return keywordInfo_.get(index);  } else {
						return keywordInfoBuilder_.getMessageOrBuilder(index);
					}
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public List<? extends ArticleDetail.KeyWordInfoOrBuilder> 
			getKeywordInfoOrBuilderList() {
				if (keywordInfoBuilder_ != null) {
					return keywordInfoBuilder_.getMessageOrBuilderList();
				} else {
					return Collections.unmodifiableList(keywordInfo_);
				}
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public ArticleDetail.KeyWordInfo.Builder addKeywordInfoBuilder() {
				// Appends a new empty KeyWordInfo and returns its builder; edits made through it
				// appear in the built list.
				return getKeywordInfoFieldBuilder().addBuilder(
						ArticleDetail.KeyWordInfo.getDefaultInstance());
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public ArticleDetail.KeyWordInfo.Builder addKeywordInfoBuilder(
					int index) {
				return getKeywordInfoFieldBuilder().addBuilder(
						index, ArticleDetail.KeyWordInfo.getDefaultInstance());
			}
			/**
			 * <code>repeated .com.calnetor.bdb.rrp.common.pb.ArticleDetail.KeyWordInfo keywordInfo = 9;</code>
			 */
			public List<ArticleDetail.KeyWordInfo.Builder> 
			getKeywordInfoBuilderList() {
				// Forces builder mode and returns one builder per element, in list order.
				return getKeywordInfoFieldBuilder().getBuilderList();
			}
			/**
			 * Gives the RepeatedFieldBuilder the current list together with the ownership flag, so
			 * it knows whether it may change that list in place or must copy it first.
			 * keywordInfo_ is then set to null, and the field builder holds the list from then on.
			 */
			private RepeatedFieldBuilder<
			ArticleDetail.KeyWordInfo, ArticleDetail.KeyWordInfo.Builder, ArticleDetail.KeyWordInfoOrBuilder> 
			getKeywordInfoFieldBuilder() {
				if (keywordInfoBuilder_ == null) {
					keywordInfoBuilder_ = new RepeatedFieldBuilder<
							ArticleDetail.KeyWordInfo, ArticleDetail.KeyWordInfo.Builder, ArticleDetail.KeyWordInfoOrBuilder>(
									keywordInfo_,
									((bitField0_ & 0x00000100) == 0x00000100),
									getParentForChildren(),
									isClean());
					keywordInfo_ = null;
				}
				return keywordInfoBuilder_;
			}

			// @@protoc_insertion_point(builder_scope:com.calnetor.bdb.rrp.common.pb.ArticleDetail)
		}

		static {
			// The default ArticleDetail has no fields set and an empty keyword list.
			defaultInstance = new ArticleDetail(true);
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:com.calnetor.bdb.rrp.common.pb.ArticleDetail)
	}

	/**
	 * Set once by the static block below; the nested classes' getDescriptor methods return these.
	 */
	private static final Descriptors.Descriptor
	internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_descriptor;
	/**
	 * Built in the static block; ensureFieldAccessorsInitialized binds it to the classes when it
	 * is first used.
	 */
	private static
	GeneratedMessage.FieldAccessorTable
	internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_fieldAccessorTable;
	private static final Descriptors.Descriptor
	internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_descriptor;
	private static
	GeneratedMessage.FieldAccessorTable
	internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_fieldAccessorTable;
	private static final Descriptors.Descriptor
	internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_WordInfo_descriptor;
	private static
	GeneratedMessage.FieldAccessorTable
	internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_WordInfo_fieldAccessorTable;

	/**
	 * Null until the static block's assigner callback has run.
	 */
	public static Descriptors.FileDescriptor
	getDescriptor() {
		return descriptor;
	}
	private static Descriptors.FileDescriptor
	descriptor;
	static {
		// Serialized descriptor for the three message types, split across string literals. Its
		// escaped bytes must stay exactly as they are, because the classes above assume the field
		// numbers and types it defines.
		String[] descriptorData = {
				"\n\023ArticleDetail.proto\022\036com.calnetor.bdb.rr" +
						"p.common.pb\"\227\005\n\rArticleDetail\022\021\n\tarticleId" +
						"\030\001 \001(\003\022\r\n\005title\030\002 \001(\t\022\016\n\006source\030\003 \001(\t\022\023\n\013" +
						"publishTime\030\004 \001(\t\022\023\n\013articleBody\030\005 \001(\t\022\025" +
						"\n\rhighlightBody\030\006 \001(\t\022\022\n\narticleUrl\030\007 \001(" +
						"\t\022\021\n\treadCount\030\010 \001(\003\022N\n\013keywordInfo\030\t \003(" +
						"\01329.com.calnetor.bdb.rrp.common.pb.Artic" +
						"leDetail.KeyWordInfo\032\233\003\n\013KeyWordInfo\022\020\n\b" +
						"wordType\030\001 \001(\005\022T\n\010wordInfo\030\002 \001(\0132B.com.c" +
						"alnetor.bdb.rrp.common.pb.ArticleDetai" +
						"l.KeyWordInfo.WordInfo\032\243\002\n\010WordInfo\022\r\n\005s" +
						"ecID\030\001 \001(\003\022\017\n\007partyID\030\002 \001(\003\022\020\n\010secShort\030" +
						"\003 \001(\t\022\017\n\007secFull\030\004 \001(\t\022\017\n\007secCode\030\005 \001(\t\022" +
						"\020\n\010exchange\030\006 \001(\t\022\016\n\006isList\030\007 \001(\005\022\021\n\tdat" +
						"aValue\030\010 \001(\001\022\017\n\007indicID\030\t \001(\t\022\014\n\004name\030\n " +
						"\001(\t\022\020\n\010abbrName\030\013 \001(\t\022\014\n\004unit\030\014 \001(\t\022\021\n\tf" +
						"requency\030\r \001(\t\022\022\n\ninfoSource\030\016 \001(\t\022\022\n\np" +
						"eriodDate\030\017 \001(\t\022\024\n\014hasPrivilege\030\020 \001(\bB9\n" +
						"#com.calnetor.bdb.rrp.common.pb.beanB\022Ar" +
						"ticleDetailProto"
		};
		// The library calls this with the FileDescriptor built from the data; it stores the
		// descriptor, and returning null means no extension registry is needed.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
				new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(
					Descriptors.FileDescriptor root) {
				descriptor = root;
				return null;
			}
		};
		// The empty array means this schema depends on no other descriptor files.
		Descriptors.FileDescriptor
		.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] {
				}, assigner);
		// Message type 0 is the single top-level message, ArticleDetail; changing the message
		// order in the data would change this index.
		internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_descriptor =
				getDescriptor().getMessageTypes().get(0);
		// Names must be in field order, one per field. "ArticleId" binds to the getArticleId and
		// setArticleId family, and so on up to "KeywordInfo" for field 9.
		internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_fieldAccessorTable = new
				GeneratedMessage.FieldAccessorTable(
						internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_descriptor,
						new String[] { "ArticleId", "Title", "Source", "PublishTime", "ArticleBody", "HighlightBody", "ArticleUrl", "ReadCount", "KeywordInfo", });
		// KeyWordInfo is nested type 0 of ArticleDetail, and WordInfo is nested type 0 of
		// KeyWordInfo below.
		internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_descriptor =
				internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_descriptor.getNestedTypes().get(0);
		internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_fieldAccessorTable = new
				GeneratedMessage.FieldAccessorTable(
						internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_descriptor,
						new String[] { "WordType", "WordInfo", });
		internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_WordInfo_descriptor =
				internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_descriptor.getNestedTypes().get(0);
		// Sixteen names, one per WordInfo field from 1 to 16. "HasPrivilege" binds to
		// getHasPrivilege and hasHasPrivilege.
		internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_WordInfo_fieldAccessorTable = new
				GeneratedMessage.FieldAccessorTable(
						internal_static_com_calnetor_bdb_rrp_common_pb_ArticleDetail_KeyWordInfo_WordInfo_descriptor,
						new String[] { "SecID", "PartyID", "SecShort", "SecFull", "SecCode", "Exchange", "IsList", "DataValue", "IndicID", "Name", "AbbrName", "Unit", "Frequency", "InfoSource", "PeriodDate", "HasPrivilege", });
	}

	// @@protoc_insertion_point(outer_class_scope)
}
