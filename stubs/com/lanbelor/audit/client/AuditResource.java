// Stand-in for the maker's audit client: a resource of an audit event with its items.
package com.lanbelor.audit.client;

import java.util.List;

public record AuditResource(String type, List<AuditResourceItem> items)
{
}
