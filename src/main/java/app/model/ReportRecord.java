/*
 * Mutable holder of a report's name, address and note strings.
 */
package app.model;

public final class ReportRecord {
    public String reportName;
    public String address;
    public String note;
}
