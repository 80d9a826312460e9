/*
 * Checks several behaviours of A2R2AuditParameter and A2R2AuditGroup. A new parameter already
 * holds empty error-message and destination entries, stores a null value as an empty string, and
 * keeps its event name. A value added to the group reaches only the members already in it, not
 * members added afterwards.
 */
package com.lanbelor.a2r2.common.ehr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

class A2R2AuditGroupTest
{
  @Test
  void parametersKeepDefaultsAndGroupSetsKeyOnMembersAlreadyIn()
  {
    A2R2AuditParameter first = new A2R2AuditParameter("PatientRecordRead");
    // The null is stored as "", as the map comparison on the next line expects.
    first.put("patID", null);
    assertEquals(Map.of("ADM_error_message", "", "ADM_destination", "", "patID", ""), first);
    assertEquals("PatientRecordRead", first.getA2R2AuditEvent());
    
    A2R2AuditGroup group = new A2R2AuditGroup();
    group.setIsIHEAuditWrite(true);
    group.addA2R2AuditParameter(first);
    group.addParameter("trID", "T-1");
    // This member is added after trID was set on the group, so it must lack that key, while the
    // group still counts both members.
    A2R2AuditParameter later = new A2R2AuditParameter();
    group.addA2R2AuditParameter(later);
    assertEquals("T-1", first.get("trID"));
    assertFalse(later.containsKey("trID"));
    assertEquals(2, group.getA2R2Parameter().size());
    assertTrue(group.isIHEAuditWrite());
  }
}
