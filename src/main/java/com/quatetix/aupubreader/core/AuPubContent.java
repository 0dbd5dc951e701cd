/*
 * Mutable, serializable record of one publication's header fields, signature bytes, details, file
 * entries and navigation, with plain getters and setters. All construction ends in the primary
 * constructor, which rejects null for every reference field; the no-arg and mask constructors only
 * pick defaults before delegating to it. Setters for reference fields keep the same non-null rule,
 * while int fields take any value with no range check. Nothing here ties a counter to the data it
 * describes, such as signLength to signData.length; each is set on its own.
 */
package com.quatetix.aupubreader.core;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuPubContent implements Serializable {
    private String aup;
    private int version;      //version number
    private int revision;
    private int serverVersion;
    private int contentType;
    private int expiresAt;    //expiration time
    private int length;
    private int signLength;   //signature length
    private byte[] signData;  //signature data
    private int compressionType;
    private int compressionLevel;
    private int encryptionType;

    private AuPubDetails details;

    private int positionsLength; //positions data length
    private int positionsCount;  //number of positions

    private List<AuPubFile> files;

    private AuNavigation navigation;

    /**
     * Mask 131071 is 0x1FFFF, the low 17 bits all set, one per parameter, so every argument is
     * replaced: aup becomes "", each int 0, signData an empty array, details an AuPubDetails with
     * length 0 and empty JSON, files the empty list and navigation a new AuNavigation. The null
     * arguments passed here are never used.
     */
    public AuPubContent() {
        this(null, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, 0, null, 0, 0, null, null, 131071, null);
    }

    /**
     * Each of aup, signData, details, files and navigation is checked first, and a null makes the
     * call throw before any field is set; ints are stored as given.
     */
    public AuPubContent(String aup, int version, int revision, int serverVersion, int contentType, int expiresAt, int length, int signLength, byte[] signData, int compressionType, int compressionLevel, int encryptionType, AuPubDetails details, int positionsLength, int positionsCount, List<AuPubFile> files, AuNavigation navigation) {
        Intrinsics.checkNotNullParameter(aup, "aup");
        Intrinsics.checkNotNullParameter(signData, "signData");
        Intrinsics.checkNotNullParameter(details, "details");
        Intrinsics.checkNotNullParameter(files, "files");
        Intrinsics.checkNotNullParameter(navigation, "navigation");
        this.aup = aup;
        this.version = version;
        this.revision = revision;
        this.serverVersion = serverVersion;
        this.contentType = contentType;
        this.expiresAt = expiresAt;
        this.length = length;
        this.signLength = signLength;
        this.signData = signData;
        this.compressionType = compressionType;
        this.compressionLevel = compressionLevel;
        this.encryptionType = encryptionType;
        this.details = details;
        this.positionsLength = positionsLength;
        this.positionsCount = positionsCount;
        this.files = files;
        this.navigation = navigation;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default
    public AuPubContent(String aup, int version, int revision, int serverVersion, int contentType, int expiresAt, int length, int signLength, byte[] signData, int compressionType, int compressionLevel, int encryptionType, AuPubDetails details, int positionsLength, int positionsCount, List files, AuNavigation navigation, int mask, DefaultConstructorMarker marker) {
        // Bit n (value 1 << n) stands for the parameter at position n, from aup at bit 0 to
        // navigation at bit 16, so mask 4096 + 256 = 4352 swaps only details and signData for
        // defaults. Default signData, details and navigation are new objects per call, while the
        // empty files list is the single shared EmptyList instance. The untyped files list is
        // stored in the typed field with no check of its elements.
        this((mask & 1) != 0 ? "" : aup, (mask & 2) != 0 ? 0 : version, (mask & 4) != 0 ? 0 : revision, (mask & 8) != 0 ? 0 : serverVersion, (mask & 16) != 0 ? 0 : contentType, (mask & 32) != 0 ? 0 : expiresAt, (mask & 64) != 0 ? 0 : length, (mask & 128) != 0 ? 0 : signLength, (mask & 256) != 0 ? new byte[0] : signData, (mask & 512) != 0 ? 0 : compressionType, (mask & 1024) != 0 ? 0 : compressionLevel, (mask & 2048) != 0 ? 0 : encryptionType, (mask & 4096) != 0 ? new AuPubDetails(0, null, 3, null) : details, (mask & 8192) != 0 ? 0 : positionsLength, (mask & 16384) != 0 ? 0 : positionsCount, (mask & 32768) != 0 ? EmptyList.INSTANCE : files, (mask & 65536) != 0 ? new AuNavigation() : navigation);
    }

    public final String getAup() {
        return this.aup;
    }

    public final int getCompressionLevel() {
        return this.compressionLevel;
    }

    public final int getCompressionType() {
        return this.compressionType;
    }

    public final int getContentType() {
        return this.contentType;
    }

    public final AuPubDetails getDetails() {
        return this.details;
    }

    public final int getEncryptionType() {
        return this.encryptionType;
    }

    public final int getExpiresAt() {
        return this.expiresAt;
    }

    public final List<AuPubFile> getFiles() {
        return this.files;
    }

    public final int getLength() {
        return this.length;
    }

    public final AuNavigation getNavigation() {
        return this.navigation;
    }

    public final int getPositionsCount() {
        return this.positionsCount;
    }

    public final int getPositionsLength() {
        return this.positionsLength;
    }

    public final int getRevision() {
        return this.revision;
    }

    public final int getServerVersion() {
        return this.serverVersion;
    }

    /**
     * Returns the stored array itself, not a copy, so writes into it change this object's
     * signature bytes.
     */
    public final byte[] getSignData() {
        return this.signData;
    }

    public final int getSignLength() {
        return this.signLength;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Setters of reference fields throw on null just as the constructor does, keeping the same
     * non-null rule after construction.
     */
    public final void setAup(String aup) {
        Intrinsics.checkNotNullParameter(aup, "<set-?>");
        this.aup = aup;
    }

    public final void setCompressionLevel(int compressionLevel) {
        this.compressionLevel = compressionLevel;
    }

    public final void setCompressionType(int compressionType) {
        this.compressionType = compressionType;
    }

    public final void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public final void setDetails(AuPubDetails details) {
        Intrinsics.checkNotNullParameter(details, "<set-?>");
        this.details = details;
    }

    public final void setEncryptionType(int encryptionType) {
        this.encryptionType = encryptionType;
    }

    public final void setExpiresAt(int expiresAt) {
        this.expiresAt = expiresAt;
    }

    public final void setFiles(List<AuPubFile> files) {
        Intrinsics.checkNotNullParameter(files, "<set-?>");
        this.files = files;
    }

    public final void setLength(int length) {
        this.length = length;
    }

    public final void setNavigation(AuNavigation navigation) {
        Intrinsics.checkNotNullParameter(navigation, "<set-?>");
        this.navigation = navigation;
    }

    public final void setPositionsCount(int positionsCount) {
        this.positionsCount = positionsCount;
    }

    public final void setPositionsLength(int positionsLength) {
        this.positionsLength = positionsLength;
    }

    public final void setRevision(int revision) {
        this.revision = revision;
    }

    public final void setServerVersion(int serverVersion) {
        this.serverVersion = serverVersion;
    }

    public final void setSignData(byte[] signData) {
        Intrinsics.checkNotNullParameter(signData, "<set-?>");
        this.signData = signData;
    }

    public final void setSignLength(int signLength) {
        this.signLength = signLength;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Leaves out every field but aup, version, revision, details and files; details prints as
        // its JSON text and files as the list's own string. For the no-arg object this gives "
        // ver:0 rev:0 details: files:\n[]", starting with the empty aup.
        return this.aup + " ver:" + this.version + " rev:" + this.revision + " details:" + this.details + " files:\n" + this.files;
    }
}
