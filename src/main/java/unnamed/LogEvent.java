/*
 * Immutable log event value holding event and uptime timestamps, a code, compliance data, a raw
 * and a JSON source extension, a timezone offset, network info and experiment ids. equals accepts
 * any ItemModel2 and compares field by field through its getters. hashCode mixes the same nine
 * fields in the same order, so the two stay consistent. A nested Builder holds the same fields as
 * boxed, nullable values.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends ItemModel2 {
  public final long eventTimeMs;
  public final Integer eventCode;
  public final ComplianceData complianceData;
  public final long eventUptimeMs;
  /**
   * The array is stored and returned as given, not copied, so changes made through either
   * reference show up in equals, hashCode and toString.
   */
  public final byte[] sourceExtension;
  public final String sourceExtensionJsonProto3;
  public final long timezoneOffsetSeconds;
  public final NetworkConnectionInfo networkConnectionInfo;
  public final ExperimentIds experimentIds;

  public LogEvent(
      long eventTimeMs,
      Integer eventCode,
      ComplianceData complianceData,
      long eventUptimeMs,
      byte[] sourceExtension,
      String sourceExtensionJsonProto3,
      long timezoneOffsetSeconds,
      NetworkConnectionInfo networkConnectionInfo,
      ExperimentIds experimentIds) {
    this.eventTimeMs = eventTimeMs;
    this.eventCode = eventCode;
    this.complianceData = complianceData;
    this.eventUptimeMs = eventUptimeMs;
    this.sourceExtension = sourceExtension;
    this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
    this.timezoneOffsetSeconds = timezoneOffsetSeconds;
    this.networkConnectionInfo = networkConnectionInfo;
    this.experimentIds = experimentIds;
  }

  @Override
  public ComplianceData getComplianceData() {
    return complianceData;
  }

  @Override
  public Integer getEventCode() {
    return eventCode;
  }
  
  @Override
  public long getEventTimeMs() {
    return eventTimeMs;
  }

  @Override
  public long getEventUptimeMs() {
    return eventUptimeMs;
  }

  @Override
  public ExperimentIds getExperimentIds() {
    return experimentIds;
  }

  @Override
  public NetworkConnectionInfo getNetworkConnectionInfo() {
    return networkConnectionInfo;
  }

  @Override
  public byte[] getSourceExtension() {
    return sourceExtension;
  }

  @Override
  public String getSourceExtensionJsonProto3() {
    return sourceExtensionJsonProto3;
  }

  @Override
  public long getTimezoneOffsetSeconds() {
    return timezoneOffsetSeconds;
  }

  @Override
  public String toString() {
    // Arrays.toString prints the extension's bytes, not the array's identity.
    return "LogEvent{"
        + "eventTimeMs=" + eventTimeMs
        + ", eventCode=" + eventCode
        + ", complianceData=" + complianceData
        + ", eventUptimeMs=" + eventUptimeMs
        + ", sourceExtension=" + Arrays.toString(sourceExtension)
        + ", sourceExtensionJsonProto3=" + sourceExtensionJsonProto3
        + ", timezoneOffsetSeconds=" + timezoneOffsetSeconds
        + ", networkConnectionInfo=" + networkConnectionInfo
        + ", experimentIds=" + experimentIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching on ItemModel2 lets another implementation with equal values compare equal.
    if (o instanceof ItemModel2) {
      ItemModel2 that = (ItemModel2) o;
      // Longs compare with ==, nullable objects with a null-aware equals, and the byte array by
      // content with Arrays.equals. For another LogEvent, the array field is read directly instead
      // of through its getter.
      return (this.eventTimeMs == that.getEventTimeMs())
           && (this.eventCode == null ? that.getEventCode() == null : this.eventCode.equals(that.getEventCode()))
           && (this.complianceData == null ? that.getComplianceData() == null : this.complianceData.equals(that.getComplianceData()))
           && (this.eventUptimeMs == that.getEventUptimeMs())
           && (Arrays.equals(this.sourceExtension, (that instanceof LogEvent) ? ((LogEvent) that).sourceExtension : that.getSourceExtension()))
           && (this.sourceExtensionJsonProto3 == null ? that.getSourceExtensionJsonProto3() == null : this.sourceExtensionJsonProto3.equals(that.getSourceExtensionJsonProto3()))
           && (this.timezoneOffsetSeconds == that.getTimezoneOffsetSeconds())
           && (this.networkConnectionInfo == null ? that.getNetworkConnectionInfo() == null : this.networkConnectionInfo.equals(that.getNetworkConnectionInfo()))
           && (this.experimentIds == null ? that.getExperimentIds() == null : this.experimentIds.equals(that.getExperimentIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, before each field, multiplies by 1000003 and then XORs in that field's
    // hash, with null counting as 0.
    int h$ = 1;
    h$ *= 1000003;
    // Each long is folded to an int by XORing its high and low halves; for example, 0x100000002
    // gives 1 ^ 2 = 3.
    h$ ^= (int) ((eventTimeMs >>> 32) ^ eventTimeMs);
    h$ *= 1000003;
    h$ ^= (eventCode == null) ? 0 : eventCode.hashCode();
    h$ *= 1000003;
    h$ ^= (complianceData == null) ? 0 : complianceData.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((eventUptimeMs >>> 32) ^ eventUptimeMs);
    h$ *= 1000003;
    // Hashes the contents, which matches the content comparison in equals, and gives 0 for a null
    // array.
    h$ ^= Arrays.hashCode(sourceExtension);
    h$ *= 1000003;
    h$ ^= (sourceExtensionJsonProto3 == null) ? 0 : sourceExtensionJsonProto3.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((timezoneOffsetSeconds >>> 32) ^ timezoneOffsetSeconds);
    h$ *= 1000003;
    h$ ^= (networkConnectionInfo == null) ? 0 : networkConnectionInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (experimentIds == null) ? 0 : experimentIds.hashCode();
    return h$;
  }

  public static final class Builder extends ItemModel2.Builder {
    /**
     * Boxed types mean a field left unset stays null rather than taking a zero default.
     */
    public Long eventTimeMs;
    public Integer eventCode;
    public ComplianceDataImpl complianceData;
    public Long eventUptimeMs;
    public byte[] sourceExtension;
    public String sourceExtensionJsonProto3;
    public Long timezoneOffsetSeconds;
    public NetworkConnectionInfoImpl networkConnectionInfo;
    public ExperimentIdsImpl experimentIds;
  }

}
