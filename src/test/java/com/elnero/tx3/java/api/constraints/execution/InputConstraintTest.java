/*
 * Tests the execution input constraints the way a caller meets them. Each tree is read from JSON
 * through a mapper on which ConstraintRegistry has registered the constraint types, then evaluated
 * on an Entity, Property, Link or Graph. The cases pin composite joins under any, all and none,
 * including an empty child list, along with the leaf string and regex matches and the handling of
 * case and null values. They also cover unknown type names and the exceptions thrown when a child
 * cannot decide on its input or a regex fails to compile.
 */
package com.elnero.tx3.java.api.constraints.execution;

import com.elnero.tx3.java.api.execution.Entity;
import com.elnero.tx3.java.api.execution.Graph;
import com.elnero.tx3.java.api.execution.Link;
import com.elnero.tx3.java.api.execution.Property;
import com.elnero.tx3.java.api.execution.Property.PropertyType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InputConstraintTest {
    private final ObjectMapper mapper = new ObjectMapper();

    {
        // An instance initializer, so each test instance's mapper is registered before any read.
        ConstraintRegistry.registerConstraints(mapper);
    }

    /** Reads a constraint tree written with single quotes, as a caller reads it from JSON. */
    private InputConstraint read(String json) throws Exception {
        return mapper.readValue(json.replace('\'', '"'), InputConstraint.class);
    }

    /**
     * Values are spliced into the JSON without escaping, and every single quote becomes a double
     * quote, so the arguments must contain no quote characters.
     */
    private Entity entity(String id, String type, String email) throws Exception {
        return mapper.readValue(("{'id':'" + id + "','type':'" + type + "','baseEntities':['tx.Contact'],"
                + "'properties':[{'name':'email','displayName':'Email Address','type':'STRING','value':'"
                + email + "'}]}").replace('\'', '"'), Entity.class);
    }

    @Test
    void entityTreeAcceptsOneEntityAndRejectsAnother() throws Exception {
        // The JSON keys use mixed styles, such as entity_type, matchValue and propertyName, each
        // exactly as its constraint reads it. The CONTAINS check on "Contact" is met by base
        // entity tx.Contact, and property_exists accepts "EMAIL" for the property named email.
        InputConstraint tree = read("{'type':'entity_satisfies_all','operation':'all','constraints':["
                + "{'type':'entity_type_constraint','entity_type':'tx.Email'},"
                + "{'type':'base_entity_satisfies','matchValue':'Contact','operation':'CONTAINS'},"
                + "{'type':'property_satisfies_all','operation':'all','constraints':["
                + "  {'type':'property_name_equals','match_type':'equals','value':'email'},"
                + "  {'type':'property_value_contains','match_type':'contains','value':'@'},"
                + "  {'type':'property_type_equals','value':'STRING'}]},"
                + "{'type':'property_satisfies_any','operation':'any','constraints':["
                + "  {'type':'property_exists','propertyName':'EMAIL'}]}]}");

        assertTrue(tree.evaluate(entity("e1", "tx.Email", "jane@example.com")));
        // e2 fails only the check that the value contains '@', and e3 fails only the type check.
        assertFalse(tree.evaluate(entity("e2", "tx.Email", "no address")));
        assertFalse(tree.evaluate(entity("e3", "tx.Phone", "jane@example.com")));
    }

    @Test
    void eachPropertyLeafDecidesOnAProperty() throws Exception {
        // The Property arguments are value, name, display name and type, as the leaves below and
        // the null-value test read them.
        Property email = new Property("Jane@Example.com", "email", "Email Address", PropertyType.STRING);
        Property site = new Property("http://example.org", "website", "Home Page", PropertyType.URL);
        List<String> leaves = List.of(
                "{'type':'property_name_equals','match_type':'equals','value':'email'}",
                "{'type':'property_display_name_contains','matchType':'contains','value':'Address'}",
                "{'type':'property_value_ends_with','match_type':'endswith','value':'.com'}",
                "{'type':'property_value_matches_regex','regex':'[^@]+@[^@]+'}",
                "{'type':'property_type_equals','value':'STRING'}",
                "{'type':'property_value_string_match','match_type':'startswith','value':'Jane'}");
        for (String leaf : leaves) {
            InputConstraint constraint = read(leaf);
            assertTrue(constraint.evaluate(email), leaf);
            assertFalse(constraint.evaluate(site), leaf);
        }
    }

    @Test
    void graphTreeDecidesOnAGraph() throws Exception {
        // The graph must hold an entity of type tx.Email and at least one link; an all group with
        // no children accepts any link.
        InputConstraint tree = read("{'type':'graph_satisfies_all','constraints':["
                + "{'type':'graph_has_entity_satisfying','constraint':{'type':'entity_type_constraint','entity_type':'tx.Email'}},"
                + "{'type':'graph_has_link_satisfying','constraint':{'type':'link_satisfies_all','constraints':[]}}]}");
        Graph graph = new Graph();
        graph.addEntity(entity("e1", "tx.Email", "jane@example.com"));
        graph.addEntity(entity("e2", "tx.Phone", "555"));

        // There is no link yet, so the link check fails.
        assertFalse(tree.evaluate(graph));
        graph.addLink(new Link("l1", "e1", "e2", null));
        assertTrue(tree.evaluate(graph));
        // A new graph keeps the same links but only a tx.Phone entity, so the entity check fails.
        assertFalse(tree.evaluate(new Graph(new ArrayList<>(List.of(entity("e3", "tx.Phone", "555"))),
                graph.getLinks())));
    }

    @Test
    void linkTreeDecidesOnALink() throws Exception {
        Link link = new Link("l1", "e1", "e2", List.of());
        // The link carries no properties, so no weight property exists and the none group holds;
        // the any and all groups around it each pass it through.
        assertTrue(read("{'type':'link_satisfies_all','constraints':[{'type':'link_satisfies_any','constraints':["
                + "{'type':'property_satisfies_none','operation':'none','constraints':["
                + "  {'type':'property_exists','propertyName':'weight'}]}]}]}").evaluate(link));
        // The inner all group with no children is true, so none over it is false.
        assertFalse(read("{'type':'link_satisfies_none','constraints':["
                + "{'type':'link_satisfies_all','constraints':[]}]}").evaluate(link));
    }

    @Test
    void unknownTypeReadsAsDefaultAndRejects() throws Exception {
        // An unknown type name reads into DefaultUnknownConstraint instead of failing the read,
        // its extra keys are skipped, and it rejects every input.
        InputConstraint unknown = read("{'type':'no_such_constraint','value':'x','constraints':[]}");

        assertInstanceOf(DefaultUnknownConstraint.class, unknown);
        assertFalse(unknown.evaluate(entity("e1", "tx.Email", "jane@example.com")));
        // Inside an any group, an unknown child counts as false, so with no other child the group
        // rejects.
        assertFalse(read("{'type':'entity_satisfies_any','operation':'any','constraints':[{'type':'other'}]}")
                .evaluate(entity("e1", "tx.Email", "jane@example.com")));
    }

    @Test
    void operationsJoinChildrenIncludingAnEmptyList() throws Exception {
        Entity entity = entity("e1", "tx.Email", "jane@example.com");
        Property property = entity.getProperties().get(0);
        String yes = "{'type':'entity_type_constraint','entity_type':'TX.EMAIL'}";
        String no = "{'type':'entity_type_constraint','entity_type':'tx.Phone'}";
        String propertyYes = "{'type':'property_name_equals','match_type':'equals','value':'email'}";
        String propertyNo = "{'type':'property_name_equals','match_type':'equals','value':'phone'}";
        // Index 0 holds the result with no children, index 1 with one passing and one failing
        // child, and index 2 with a single passing child. For example, any gives false, true, true
        // and none gives true, false, false.
        Map<String, boolean[]> expected = Map.of("any", new boolean[] {false, true, true},
                "all", new boolean[] {true, false, true}, "none", new boolean[] {true, false, false});
        for (var operation : expected.entrySet()) {
            boolean[] results = operation.getValue();
            // The operation is sent in upper case and the "operation" key decides the join, even
            // though the type name says all.
            String composite = "{'type':'entity_satisfies_all','operation':'" + operation.getKey().toUpperCase()
                    + "','constraints':[";
            String group = "{'type':'property_satisfies_any','operation':'" + operation.getKey() + "','constraints':[";
            assertEquals(results[0], read(composite + "]}").evaluate(entity), operation.getKey());
            assertEquals(results[1], read(composite + yes + "," + no + "]}").evaluate(entity), operation.getKey());
            assertEquals(results[2], read(composite + yes + "]}").evaluate(entity), operation.getKey());
            assertEquals(results[0], read(group + "]}").evaluate(property), operation.getKey());
            assertEquals(results[1], read(group + propertyYes + "," + propertyNo + "]}").evaluate(property));
            assertEquals(results[2], read(group + propertyYes + "]}").evaluate(property), operation.getKey());
        }
        // The entity has no phone property, so the none group accepts it and so does the all group
        // around it.
        InputConstraint none = read("{'type':'entity_satisfies_all','operation':'all','constraints':["
                + "{'type':'property_satisfies_none','operation':'none','constraints':["
                + "  {'type':'property_exists','propertyName':'phone'}]}]}");
        assertTrue(none.evaluate(entity));
    }

    @Test
    void childWhoseTypeDoesNotFitTheInputThrows() throws Exception {
        Link link = new Link("l1", "e1", "e2", List.of());
        // An entity check inside a link group throws IllegalArgumentException, while a property
        // leaf applied directly to a link throws UnsupportedOperationException.
        assertThrows(IllegalArgumentException.class, () -> read("{'type':'link_satisfies_all','constraints':["
                + "{'type':'entity_type_constraint','entity_type':'tx.Email'}]}").evaluate(link));
        assertThrows(UnsupportedOperationException.class,
                () -> read("{'type':'property_name_equals','value':'email'}").evaluate(link));
    }

    @Test
    void badRegexFailsWhenRead() {
        // A bad regex is rejected while the JSON is read, as a JsonMappingException, rather than
        // at evaluate time.
        assertThrows(JsonMappingException.class, () -> read("{'type':'property_value_matches_regex','regex':'(a'}"));
        assertThrows(JsonMappingException.class,
                () -> read("{'type':'property_name_regex','match_type':'regex','value':'[a'}"));
    }

    @Test
    void ignoreCaseAndNullValues() throws Exception {
        // The name here is "Email", and the display name and type are null.
        Property email = new Property("JANE@EXAMPLE.COM", "Email", null, null);
        // Name matches are case-sensitive unless ignore_case is true.
        assertFalse(read("{'type':'property_name_equals','match_type':'equals','value':'email'}").evaluate(email));
        assertTrue(read("{'type':'property_name_equals','match_type':'equals','value':'email','ignore_case':true}")
                .evaluate(email));
        // The match_type key decides how the value is compared, here as contains, despite the
        // "equals" in the type name; the lowercase "example" matches only with ignore_case.
        assertTrue(read("{'type':'property_value_equals','match_type':'contains','value':'example','ignore_case':true}")
                .evaluate(email));
        // A null display name does not equal "Email".
        assertFalse(read("{'type':'property_display_name_equals','value':'Email'}").evaluate(email));

        // A null value fails every one of these leaves, even the patterns that would match any
        // string.
        Property empty = new Property(null, "email", "Email", PropertyType.STRING);
        for (String leaf : List.of("{'type':'property_value_matches_regex','regex':'.*'}",
                "{'type':'property_value_contains','match_type':'contains','value':''}",
                "{'type':'property_value_string_match','match_type':'startswith','value':''}")) {
            assertFalse(read(leaf).evaluate(empty), leaf);
        }
    }
}
