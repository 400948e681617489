/*
 * Tests the discovery constraints, which decide on EntityDefinition objects rather than on runtime
 * entities. The constructor reads two definitions from JSON once. They are then checked by
 * constraints built in three ways: through DiscoveryConstraintBuilder, from JSON after
 * DiscoveryConstraintRegistry registers its types, and by constructing leaf classes directly. The
 * expectations pin how the operations join checks and which leaf matches ignore case.
 */
package com.elnero.tx3.java.api.constraints.discovery;

import com.elnero.tx3.java.api.constraints.LogicalOperation;
import com.elnero.tx3.java.api.discovery.EntityDefinition;
import com.elnero.tx3.java.api.execution.Property.PropertyType;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DiscoveryConstraintTest {
    private final ObjectMapper mapper = new ObjectMapper();
    private final EntityDefinition email;
    private final EntityDefinition website;

    DiscoveryConstraintTest() throws Exception {
        // Single quotes keep the JSON readable inside a Java string and become double quotes
        // before parsing. Email has base entity tx.Contact and the fields email and verified;
        // website has no baseEntities key and one URL field.
        List<EntityDefinition> definitions = mapper.readValue(("["
                + "{'id':'tx.Email','displayName':'Email','category':'Personal','baseEntities':['tx.Contact'],"
                + " 'properties':{'fields':[{'name':'email','type':'STRING'},{'name':'verified','type':'BOOLEAN'}]}},"
                + "{'id':'tx.Website','displayName':'Website','category':'Infrastructure',"
                + " 'properties':{'fields':[{'name':'url','type':'URL'}]}}]").replace('\'', '"'),
                new TypeReference<List<EntityDefinition>>() { });
        email = definitions.get(0);
        website = definitions.get(1);
    }

    @Test
    void builderJoinsChecksWithTheOperation() {
        // With no operation set, email passes all four checks and website passes none of them.
        DiscoveryInputConstraint<EntityDefinition> all = new DiscoveryConstraintBuilder()
                .withEntityType("tx.Email").withCategory("Personal").withBaseEntity("tx.Contact")
                .withProperty("email").build();
        assertTrue(all.evaluate(email));
        assertFalse(all.evaluate(website));

        // One builder is reused. It holds the same two checks and only its operation changes, so
        // each build uses the operation set just before it. Email passes only the
        // verified-property check and website only the type check, so ANY accepts both and NONE
        // rejects email.
        DiscoveryConstraintBuilder builder = new DiscoveryConstraintBuilder()
                .withEntityType("tx.Website").withProperty("verified");
        DiscoveryInputConstraint<EntityDefinition> any = builder.setOperation(LogicalOperation.ANY).build();
        assertTrue(any.evaluate(email));
        assertTrue(any.evaluate(website));
        DiscoveryInputConstraint<EntityDefinition> none = builder.setOperation(LogicalOperation.NONE).build();
        assertFalse(none.evaluate(email));
        // Website's category is Infrastructure, so its single check fails and NONE gives true.
        assertTrue(new DiscoveryConstraintBuilder().setOperation(LogicalOperation.NONE)
                .withCategory("Personal").build().evaluate(website));
    }

    @Test
    @SuppressWarnings("unchecked")
    void registryReadsACompositeTree() throws Exception {
        // Registration must come before the read: the "type" names, such as composite_discovery,
        // pick the constraint class.
        DiscoveryConstraintRegistry.registerConstraints(mapper);
        DiscoveryInputConstraint<EntityDefinition> tree = mapper.readValue(("{'type':'composite_discovery',"
                + "'operation':'all','constraints':["
                + "{'type':'entity_discovery_type_matches','expectedType':'tx.Email'},"
                + "{'type':'entity_discovery_category_matches','expectedCategory':'Personal'},"
                + "{'type':'entity_discovery_base_entity_matches','baseEntityType':'tx.Contact'},"
                + "{'type':'property_discovery_exists','propertyName':'email'}]}").replace('\'', '"'),
                DiscoveryInputConstraint.class);

        // The lowercase "all" in the JSON is read as LogicalOperation.ALL.
        assertEquals(LogicalOperation.ALL, ((CompositeDiscoveryConstraint<EntityDefinition>) tree).getOperation());
        assertTrue(tree.evaluate(email));
        assertFalse(tree.evaluate(website));
    }

    @Test
    void propertyTypeMatchesTheDeclaredFields() {
        // This leaf decides on a single EntityDefinitionProperty rather than on a definition, so
        // the test streams the declared fields through anyMatch; only website declares a URL
        // field.
        EntityDiscoveryPropertyTypeMatches url = new EntityDiscoveryPropertyTypeMatches(PropertyType.URL);
        assertTrue(website.getProperties().getFields().stream().anyMatch(url::evaluate));
        assertFalse(email.getProperties().getFields().stream().anyMatch(url::evaluate));
    }

    @Test
    void caseRulesOfTheLeafMatches() {
        // Type, category and property-name matches ignore case. The base-entity match does not, so
        // "TX.CONTACT" fails where "tx.Contact" passes.
        assertTrue(new EntityDiscoveryTypeMatches("TX.EMAIL").evaluate(email));
        assertTrue(new EntityDiscoveryCategoryMatches("personal").evaluate(email));
        assertTrue(new PropertyDiscoveryExists("Email").evaluate(email));
        assertFalse(new EntityDiscoveryBaseEntityMatches("TX.CONTACT").evaluate(email));
        assertTrue(new EntityDiscoveryBaseEntityMatches("tx.Contact").evaluate(email));
    }

    @Test
    void definitionWithoutBaseEntitiesNeverMatchesABaseEntity() {
        // A definition with no base entities fails the base-entity check, so ANY of that single
        // check is false and NONE is true.
        assertFalse(new DiscoveryConstraintBuilder().withBaseEntity("tx.Contact")
                .setOperation(LogicalOperation.ANY).build().evaluate(website));
        assertTrue(new DiscoveryConstraintBuilder().withBaseEntity("tx.Contact")
                .setOperation(LogicalOperation.NONE).build().evaluate(website));
    }
}
