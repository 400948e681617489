/*
 * Tests the transform-run model through Jackson. A three-entity graph from the graph helper feeds
 * the statistics checks and the request builder; the request's JSON is checked field by field and
 * then read back for equality. A hand-written response with six events, each of a different input
 * type, checks polymorphic event reading and timestamp parsing. The last test covers edge rules
 * for bookmark codes, link styles, missing buttons and unknown event kinds.
 */
package com.elnero.tx3.java.api.execution;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.InvalidTypeIdException;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import org.junit.jupiter.api.Test;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TransformRunTest {
    /**
     * The time module is registered so that the Instant timestamps in requests and responses can
     * be read and written.
     */
    private final ObjectMapper mapper = new ObjectMapper().registerModule(new JavaTimeModule());

    private <T> T read(String json, Class<T> type) throws Exception {
        // Swapping single quotes for double quotes lets JSON be written inside Java strings
        // without escapes, so no test text may contain an apostrophe, since it would become a
        // quote.
        return mapper.readValue(json.replace('\'', '"'), type);
    }

    /**
     * Passes the id in both of the first two slots and adds one STRING property under that id. The
     * bookmark is always GREEN, and the listed base types follow the entity's own type.
     */
    private static Entity entity(String id, String type, String... baseEntities) {
        return new Entity(id, id, null, 100, List.of(new Property(id, "name", "Name", Property.PropertyType.STRING)),
                null, type, Entity.Bookmark.GREEN, List.of(baseEntities), null, null);
    }

    /**
     * e1 and e2 share the base type tx.Contact, and the only link runs from e1 to e3, which makes
     * e3 a link target.
     */
    private static Graph graph() {
        Graph graph = new Graph();
        graph.addEntity(entity("e1", "tx.Email", "tx.Contact"));
        graph.addEntity(entity("e2", "tx.Phone", "tx.Contact"));
        graph.addEntity(entity("e3", "tx.Domain"));
        graph.addLink(new Link("l1", "e1", "e3", null));
        return graph;
    }

    @Test
    void graphCountsRootsAndTypeStatistics() {
        Graph graph = graph();
        assertEquals(3, graph.getEntityCount());
        assertEquals(1, graph.getLinkCount());
        // Roots come back in insertion order and leave out e3, the target of l1, so only e1 and e2
        // remain.
        assertEquals(List.of("e1", "e2"), graph.getRootEntities().stream().map(Entity::getId).toList());
        assertEquals(2, graph.getRootEntityCount());
        // A link from e2 with a null target marks no entity as a target, so the root count stays
        // at 2.
        graph.addLink(new Link("l2", "e2", null, null));
        assertEquals(2, graph.getRootEntityCount());
        // Each entity counts once for its own type and once for each base type. The three entities
        // give five counts, with tx.Contact reached twice, from e1 and e2.
        assertEquals(Map.of("tx.Contact", 2, "tx.Email", 1, "tx.Phone", 1, "tx.Domain", 1),
                graph.getEntityTypesStat());
    }

    @Test
    void requestIsBuiltFromAGraphAndWrittenAsJson() throws Exception {
        // The graph's statistics are expected to be computed into the input metadata at build
        // time, as the metadata checks below read them back.
        TransformRunRequest request = TransformRunRequest.builder(graph()).limits(50)
                .settings(List.of(new TransformRunSetting("depth", 2)))
                .runContext(new TransformRunExecutionContext("g1",
                        TransformRunExecutionContext.RunSource.DIRECT, "console"))
                .build();

        String written = mapper.writeValueAsString(request);
        JsonNode json = mapper.readTree(written);
        // The value set through limits() is written under the JSON key "limit".
        assertEquals(50, json.get("limit").asInt());
        assertEquals("depth", json.get("transformSettings").get(0).get("name").asText());
        assertEquals(2, json.get("transformSettings").get(0).get("value").asInt());
        assertEquals("DIRECT", json.get("transformRunExecutionContext").get("runSource").asText());
        JsonNode metadata = json.get("input").get("metadata");
        assertEquals(2, metadata.get("entitiesTypesStat").get("tx.Contact").asInt());
        assertEquals(3, metadata.get("entitiesTotalCount").asInt());
        assertEquals(1, metadata.get("linksTotalCount").asInt());
        assertEquals(2, metadata.get("rootEntitiesCount").asInt());
        // The bookmark is written as an integer code, and GREEN becomes 1.
        assertEquals(1, json.get("input").get("graph").get("entities").get(0).get("bookmark").asInt());

        // Reading the written JSON back must give equal entities and links, so equality on those
        // types must cover every field that is serialized.
        TransformRunRequest back = mapper.readValue(written, TransformRunRequest.class);
        assertEquals(graph().getEntities(), back.getInput().getGraph().getEntities());
        assertEquals(graph().getLinks(), back.getInput().getGraph().getLinks());
        assertEquals(2, back.getInput().getMetadata().getRootEntitiesCount());
        assertEquals(2, back.getTransformSettings().get(0).getValue());
        assertEquals("g1", back.getTransformRunExecutionContext().getGraphId());

        // Building from a bare entity list gives a limit of 12, empty settings and a null context
        // when nothing else is set. With no links, all three entities count as roots.
        TransformRunRequest entities = TransformRunRequest.builder(new ArrayList<>(graph().getEntities())).build();
        assertEquals(12, entities.getLimit());
        assertEquals(3, entities.getInput().getMetadata().getRootEntitiesCount());
        assertTrue(entities.getTransformSettings().isEmpty());
        assertNull(entities.getTransformRunExecutionContext());
    }

    @Test
    void responseIsReadWithAllItsEvents() throws Exception {
        // Timestamps use the space-separated form with six fractional digits. The entity event
        // uses the key 'type' while the others use 'eventType', and both must end up as the event
        // type.
        TransformRunResponse response = read("{'result':{'startTime':'2026-12-17 10:00:00.123456',"
                + "'updateTime':'2026-12-17 10:00:05.000001','eventPointer':6,'eventCount':6,'runId':'run-1',"
                + "'state':'COMPLETED','events':["
                + "{'timeStamp':'2026-12-17 10:00:01.000010','data':{'inputType':'ENTITY','type':'ADD',"
                + "  'entity':{'id':'e1','type':'tx.Domain','bookmark':4}}},"
                + "{'timeStamp':'2026-12-17 10:00:02.000000','data':{'inputType':'LINK','eventType':'ADD',"
                + "  'link':{'id':'l1','sourceId':'e0','targetId':'e1'}}},"
                + "{'timeStamp':'2026-12-17 10:00:03.000000','data':{'inputType':'STATUS_MESSAGE','eventType':'UPDATE',"
                + "  'statusMessage':{'type':'WARNING','state':'RUNNING','text':'Half way','progress':50}}},"
                + "{'timeStamp':'2026-12-17 10:00:04.000000','data':{'inputType':'CHOICE_PROMPT','id':'p1',"
                + "  'message':'Pick one','timeout':30,'defaultOptionId':'b','options':[{'id':'a','text':'A'},{'id':'b','text':'B'}]}},"
                + "{'timeStamp':'2026-12-17 10:00:04.500000','data':{'inputType':'INPUT_PROMPT','id':'p2',"
                + "  'message':'Enter','inputs':[{'id':'user','text':'User name'}]}},"
                + "{'timeStamp':'2026-12-17 10:00:05.000000','data':{'inputType':'MULTI_CHOICE_PROMPT','id':'p3',"
                + "  'message':'Choose','controls':[{'id':'c1','text':'Sources','options':[{'id':'x','text':'X'}]}]}}]},"
                + "'status':{'code':200,'uiMessages':[{'text':'Done','type':'info',"
                + "  'buttons':[{'text':'Open','url':'https://example.org/run-1'}]}]}}", TransformRunResponse.class);

        TransformRunResult<?> result = response.getResult();
        // The zone-free timestamp is read as UTC, and the microseconds survive, so 10:00:00.123456
        // equals the Instant 10:00:00.123456Z.
        assertEquals(Instant.parse("2026-12-17T10:00:00.123456Z"), result.getStartTime());
        assertEquals(Instant.parse("2026-12-17T10:00:05.000001Z"), result.getUpdateTime());
        assertEquals(RunState.COMPLETED, result.getState());
        assertEquals("run-1", result.getRunId());
        assertEquals(6, result.getEventCount());
        List<? extends TransformRunEvent<?>> events = result.getEvents();
        assertEquals(Instant.parse("2026-12-17T10:00:01.000010Z"), events.get(0).getTimeStamp());

        // The concrete event class is chosen by the inputType field in data; here ENTITY gives an
        // entity event.
        TransformRunEntityEvent entity = assertInstanceOf(TransformRunEntityEvent.class, events.get(0).getData());
        assertEquals(TransformRunEventType.ADD, entity.getEventType());
        // Bookmark code 4 in the JSON is read as RED.
        assertEquals(Entity.Bookmark.RED, entity.getEntity().getBookmark());
        TransformRunLinkEvent link = assertInstanceOf(TransformRunLinkEvent.class, events.get(1).getData());
        assertEquals("e1", link.getLink().getTargetId());
        assertEquals(EventInputType.LINK, link.getInputType());
        StatusMessage status = assertInstanceOf(TransformRunStatusMessageEvent.class, events.get(2).getData())
                .getStatusMessage();
        assertEquals(StatusMessage.StatusType.WARNING, status.getType());
        assertEquals(RunState.RUNNING, status.getState());
        assertEquals("Half way", status.getText());
        assertEquals(50, status.getProgress());
        TransformRunChoicePromptEvent choice = assertInstanceOf(TransformRunChoicePromptEvent.class,
                events.get(3).getData());
        assertEquals(List.of(new ChoicePrompt("a", "A"), new ChoicePrompt("b", "B")), choice.getOptions());
        assertEquals("b", choice.getDefaultOptionId());
        assertEquals(30, choice.getTimeout());
        TransformRunInputPromptEvent input = assertInstanceOf(TransformRunInputPromptEvent.class,
                events.get(4).getData());
        assertEquals(List.of(new InputPrompt("user", "User name")), input.getInputs());
        assertEquals("Enter", input.getMessage());
        ChoicePromptControl control = assertInstanceOf(TransformRunMultiChoicePromptEvent.class,
                events.get(5).getData()).getControls().get(0);
        // The multi-choice event is also a prompt event, so it can be cast to the common prompt
        // type to read its id, p3.
        assertEquals("p3", ((TransformRunPromptEvent) events.get(5).getData()).getId());
        assertEquals("Sources", control.getText());
        assertEquals(List.of(new ChoicePrompt("x", "X")), control.getOptions());

        assertEquals(200, response.getStatus().getCode());
        Button button = response.getStatus().getUiMessages().get(0).getButtons().get(0);
        assertEquals("Open", button.getText());
        assertEquals("https://example.org/run-1", button.getUrl());
    }

    @Test
    void rulesOfTheRunModel() throws Exception {
        // A bookmark code outside the known set, such as 7, makes reading fail instead of falling
        // back.
        assertThrows(JsonMappingException.class, () -> read("{'id':'e1','bookmark':7}", Entity.class));
        // A bookmark of -1 is read as NONE.
        assertEquals(Entity.Bookmark.NONE, read("{'id':'e1','bookmark':-1}", Entity.class).getBookmark());
        // LinkStyle.get falls back to SOLID for an unknown code such as 9, while 2 gives DOTTED.
        assertEquals(Link.LinkStyle.SOLID, Link.LinkStyle.get(9));
        assertEquals(Link.LinkStyle.DOTTED, Link.LinkStyle.get(2));
        // A UI message with no buttons key gets an empty list, not null, so callers can iterate it
        // at once.
        assertTrue(read("{'text':'Done','type':'info'}", UiMessage.class).getButtons().isEmpty());
        // An inputType that is not mapped to an event class, such as ICON, makes reading fail with
        // InvalidTypeIdException instead of giving an untyped event.
        assertThrows(InvalidTypeIdException.class,
                () -> read("{'timeStamp':'2026-12-17 10:00:01.000000','data':{'inputType':'ICON'}}",
                        TransformRunEvent.class));
    }
}
