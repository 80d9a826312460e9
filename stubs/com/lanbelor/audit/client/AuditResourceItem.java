// Stand-in for the maker's audit client: one key and value of an audit resource.
package com.lanbelor.audit.client;

public record AuditResourceItem(String key, String value)
{
}
