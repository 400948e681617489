/*
 * Reads and writes the discovery payloads with a plain mapper: transform listings with their input
 * constraints, entity definitions, and the seed, status, transform set, icon and OAuth records,
 * plus the asset response built from several of them. The JSON constants use single quotes, which
 * the read helpers convert. The cases pin renamed keys, values that default when a key is missing,
 * payloads that fail when keys are missing, how overlay type names map to enum constants, and that
 * the OAuth app secret is kept but left out of toString.
 */
package com.elnero.tx3.java.api.discovery;

import com.elnero.tx3.java.api.constraints.execution.ConstraintRegistry;
import com.elnero.tx3.java.api.execution.Entity;
import com.elnero.tx3.java.api.execution.Property.PropertyType;
import com.elnero.tx3.java.api.execution.TransformInputType;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DiscoveryPayloadTest {
    /**
     * The extra field key displayName and the action keys are skipped on read, and overlay type
     * "colour" is read as COLOR.
     */
    private static final String DEFINITIONS = "[{'id':'tx.Email','displayName':'Email','category':'Personal',"
            + "'visible':true,'allowedRoot':false,'conversionOrder':3,'baseEntities':['tx.Contact'],"
            + "'properties':{'fields':[{'name':'email','type':'STRING','displayName':'Address'}]},"
            + "'overlays':[{'propertyName':'email','position':'NW','type':'colour'},"
            + "  {'propertyName':'email','position':'S','type':'text'}],"
            + "'regexConverter':{'regex':'(.+)@(.+)','groups':['user','domain']},"
            + "'actions':[{'name':'open','url':'mailto:'}]}]";
    /**
     * A size and blob pair, used here only to read the record and compare it for equality.
     */
    private static final String ICON = "{'size':16,'blob':'iVBORw0K'}";
    private static final String SET = "{'name':'Email tools','description':'Mail','transforms':['t1','t2']}";
    /**
     * The keys oAuthVersion, callBackPort, useSslHost and iconName are read into getOauthVersion,
     * getCallbackPort, isUseSSLHost and getIcon.
     */
    private static final String OAUTH = "{'name':'svc','displayName':'Service','oAuthVersion':'2.0',"
            + "'callBackPort':8080,'useSslHost':true,'iconName':'svc.png','authorizationUrl':'https://auth.example/','appSecret':'s3cret'}";

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Takes a TypeReference so that generic types such as List<EntityDefinition> keep their
     * element type.
     */
    private <T> T read(String json, TypeReference<T> type) throws Exception {
        return mapper.readValue(json.replace('\'', '"'), type);
    }

    private <T> T read(String json, Class<T> type) throws Exception {
        return mapper.readValue(json.replace('\'', '"'), type);
    }

    @Test
    void transformDiscoveryIsReadAndItsInputConstraintDecides() throws Exception {
        // Registration is needed because the inputConstraint inside the transform is a tree read
        // by its "type" names.
        ConstraintRegistry.registerConstraints(mapper);
        V3Transforms response = read("{'transforms':[{'id':'t1','name':'tx.EmailToDomain','version':'1.0',"
                + "'input':{'type':'ENTITY','operator':'ANY','typeIds':['tx.Email'],'inputConstraint':"
                + "  {'type':'entity_satisfies_all','operation':'all','constraints':["
                + "    {'type':'entity_type_constraint','entity_type':'tx.Email'},"
                + "    {'type':'property_satisfies_all','operation':'all','constraints':["
                + "      {'type':'property_value_matches_regex','regex':'.+@.+'}]}]}},"
                + "'output':{'type':'ENTITIES','typeIds':['tx.Domain']},"
                + "'transformSettings':[{'name':'depth','displayName':'Depth','type':'int','optional':true,'isGlobal':true,'defaultValue':2}],"
                + "'sets':['Email tools'],'metadata':{'team':'core'},'maxEntityInputCount':1,'authenticator':'svc'}],"
                + "'oauth':[" + OAUTH + "]}", V3Transforms.class);

        TransformDefinition transform = response.getTransforms().get(0);
        assertEquals(TransformInputType.ENTITY, transform.getInput().getType());
        assertEquals(TransformInputOperator.ANY, transform.getInput().getOperator());
        assertEquals(List.of("tx.Domain"), transform.getOutput().getTypeIds());
        TransformSetting depth = transform.getTransformSettings().get(0);
        assertEquals("depth", depth.getName());
        assertTrue(depth.isOptional());
        // defaultValue arrives as an Integer here, so it equals the boxed 2.
        assertEquals(2, depth.getDefaultValue());
        assertTrue(depth.isGlobal());
        // Writing the setting and reading it back gives an equal setting, so the written keys
        // match the ones read.
        assertEquals(depth, mapper.readValue(mapper.writeValueAsString(depth), TransformSetting.class));
        assertEquals(List.of("Email tools"), transform.getSets());
        assertEquals(Map.of("team", "core"), transform.getMetadata());
        assertEquals(1, transform.getMaxEntityInputCount());
        // The JSON has no maxEntityOutputCount key, so it reads as 0.
        assertEquals(0, transform.getMaxEntityOutputCount());
        V3OAuthAuthenticatorInfo oauth = response.getOauth().get(0);
        // The transform's authenticator names the OAuth record by its name.
        assertEquals(transform.getAuthenticator(), oauth.getName());
        assertEquals("2.0", oauth.getOauthVersion());
        assertEquals(8080, oauth.getCallbackPort());
        assertEquals("svc.png", oauth.getIcon());
        assertTrue(oauth.isUseSSLHost());
        assertEquals("s3cret", oauth.getAppSecret());
        // toString leaves out the app secret even though the getter returns it.
        assertFalse(oauth.toString().contains("s3cret"));

        String email = "{'type':'tx.Email','properties':[{'name':'email','type':'STRING','value':'%s'}]}";
        assertTrue(transform.getInput().getInputConstraint().evaluate(read(String.format(email, "a@b.c"), Entity.class)));
        assertFalse(transform.getInput().getInputConstraint().evaluate(read(String.format(email, "ab.c"), Entity.class)));
    }

    @Test
    void otherDiscoveryPayloadsAreRead() throws Exception {
        EntityDefinition definition = read(DEFINITIONS, new TypeReference<List<EntityDefinition>>() { }).get(0);
        // The field's displayName is dropped, so the read field equals one built from name and
        // type alone.
        assertEquals(List.of(new EntityDefinitionProperty("email", PropertyType.STRING)),
                definition.getProperties().getFields());
        // "colour" and "text" become COLOR and TEXT, in list order.
        assertEquals(List.of(V3EntityOverlay.OverlayType.COLOR, V3EntityOverlay.OverlayType.TEXT),
                definition.getOverlays().stream().map(V3EntityOverlay::getType).toList());
        assertEquals(V3EntityOverlay.OverlayPosition.NW, definition.getOverlays().get(0).getPosition());
        assertEquals(List.of("user", "domain"), definition.getRegexConverter().getGroups());
        assertEquals(1, definition.getActions().size());
        assertEquals(3, definition.getConversionOrder());

        // The seed keys are capitalised as TransformApplications, URL, V3URL and requireAPIKey;
        // overwriteConfig is absent and reads as false.
        V3TransformApplication application = read("{'TransformApplications':[{'name':'Hub',"
                + "'URL':'https://hub.example/','V3URL':'https://hub.example/v3','requireAPIKey':true,"
                + "'version':'3'}]}", V3SeedResponse.class).getTransformApplications().get(0);
        assertEquals("https://hub.example/", application.getUrl());
        assertEquals("https://hub.example/v3", application.getV3Url());
        assertTrue(application.isRequireApiKey());
        assertFalse(application.isOverwriteConfig());

        // The unknown build key is skipped, and the absent transformSetCount reads as 0.
        V3StatusResponse status = read("{'startupTime':161.01,'v2TransformCount':2,'v3TransformCount':7,"
                + "'entityCount':40,'iconCount':12,'build':'x'}", V3StatusResponse.class);
        assertEquals(161.01, status.getStartupTime());
        assertEquals(7, status.getV3TransformCount());
        assertEquals(0, status.getTransformSetCount());

        TransformSetDefinition set = read(SET, TransformSetDefinition.class);
        // The set's transforms are read into a String array, so the test compares them with
        // assertArrayEquals.
        assertArrayEquals(new String[] {"t1", "t2"}, set.getTransforms());
        assertEquals("Mail", set.getDescription());

        OAuthAuthenticatorInfo oauth = read(OAUTH, OAuthAuthenticatorInfo.class);
        assertEquals(8080, oauth.getCallbackPort());
        assertEquals("2.0", oauth.getOauthVersion());
        assertTrue(oauth.isUseSSLHost());
        assertFalse(oauth.toString().contains("s3cret"));
        // Icon records compare equal by size and blob.
        assertEquals(new IconDataDefinition(16, "iVBORw0K"), read(ICON, IconDataDefinition.class));
    }

    @Test
    void assetResponseIsWrittenAsJson() throws Exception {
        // The constructor takes entities, icons, machines, transform sets and OAuth records in
        // that order; they are written under entities, icons, machines, transformSets and
        // oauthService.
        V3AssetResponse assets = new V3AssetResponse(read(DEFINITIONS, new TypeReference<List<EntityDefinition>>() { }),
                List.of(read(ICON, IconDataDefinition.class)), List.of(new MachineDefinition()),
                List.of(read(SET, TransformSetDefinition.class)), List.of(read(OAUTH, OAuthAuthenticatorInfo.class)));

        JsonNode json = mapper.readTree(mapper.writeValueAsString(assets));
        JsonNode entity = json.get("entities").get(0);
        assertTrue(entity.get("visible").asBoolean());
        assertFalse(entity.get("allowedRoot").asBoolean());
        assertEquals(3, entity.get("conversionOrder").asInt());
        // The overlay read as "colour" is written back as "color".
        assertEquals("color", entity.get("overlays").get(0).get("type").asText());
        assertEquals("email", entity.get("properties").get("fields").get(0).get("name").asText());
        assertEquals(16, json.get("icons").get(0).get("size").asInt());
        // A MachineDefinition is written as an empty JSON object.
        assertTrue(json.get("machines").get(0).isEmpty());
        assertEquals("t2", json.get("transformSets").get(0).get("transforms").get(1).asText());
        // The version is written under oAuthVersion, the same key it is read from.
        assertEquals("2.0", json.get("oauthService").get(0).get("oAuthVersion").asText());
    }

    @Test
    void requiredKeysMissingFail() {
        // Each payload drops keys that the full forms above carry, and each type must refuse the
        // read with MismatchedInputException; Map.of gives no iteration order, so the cases run in
        // any order.
        Map<String, Class<?>> missing = Map.of(
                "{'displayName':'Email'}", EntityDefinition.class,
                "{'name':'t1'}", TransformDefinition.class,
                "{'size':16}", IconDataDefinition.class,
                "{'name':'svc','displayName':'Service'}", OAuthAuthenticatorInfo.class,
                "{'propertyName':'email','type':'text'}", V3EntityOverlay.class,
                "{'name':'Email tools'}", TransformSetDefinition.class,
                "{'groups':['user']}", EntityRegexConverter.class);
        missing.forEach((json, type) -> assertThrows(MismatchedInputException.class, () -> read(json, type), json));
    }

    @Test
    void missingTransformsAndOauthGiveEmptyLists() throws Exception {
        // With both keys absent, the lists read as empty rather than null, and the unknown key
        // "other" is skipped.
        V3Transforms response = read("{'other':1}", V3Transforms.class);
        assertTrue(response.getTransforms().isEmpty());
        assertTrue(response.getOauth().isEmpty());
    }
}
