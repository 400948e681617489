// A caller of the library: checks which transforms accept which entities of a graph, prints the
// run request for the graph, then prints what a run response carries. Run as the README says.

import com.elnero.tx3.java.api.constraints.execution.ConstraintRegistry;
import com.elnero.tx3.java.api.discovery.TransformDefinition;
import com.elnero.tx3.java.api.discovery.V3Transforms;
import com.elnero.tx3.java.api.execution.ChoicePrompt;
import com.elnero.tx3.java.api.execution.Entity;
import com.elnero.tx3.java.api.execution.Graph;
import com.elnero.tx3.java.api.execution.InputPrompt;
import com.elnero.tx3.java.api.execution.StatusMessage;
import com.elnero.tx3.java.api.execution.TransformRunChoicePromptEvent;
import com.elnero.tx3.java.api.execution.TransformRunEntityEvent;
import com.elnero.tx3.java.api.execution.TransformRunEvent;
import com.elnero.tx3.java.api.execution.TransformRunEventData;
import com.elnero.tx3.java.api.execution.TransformRunInputPromptEvent;
import com.elnero.tx3.java.api.execution.TransformRunLinkEvent;
import com.elnero.tx3.java.api.execution.TransformRunMultiChoicePromptEvent;
import com.elnero.tx3.java.api.execution.TransformRunRequest;
import com.elnero.tx3.java.api.execution.TransformRunResponse;
import com.elnero.tx3.java.api.execution.TransformRunResult;
import com.elnero.tx3.java.api.execution.TransformRunStatusMessageEvent;
import com.elnero.tx3.java.api.execution.UiMessage;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.File;
import java.util.stream.Collectors;

/**
 * Runs as a command-line client over three JSON files, given in argument order: a transform
 * listing, a graph and a run response. All output goes to standard output.
 */
public class Example {

    /**
     * args[0] and args[1] are read first and args[2] only after the accept lines and the run
     * request are printed, so a missing third argument throws ArrayIndexOutOfBoundsException after
     * that output.
     */
    public static void main(String[] args) throws Exception {
        // The JavaTimeModule lets this mapper handle java.time types wherever the payload classes
        // use them.
        ObjectMapper mapper = new ObjectMapper().registerModule(new JavaTimeModule());
        // Must come before the reads below, since the transform listing holds input constraint
        // trees; the payload test registers the same way before reading V3Transforms.
        ConstraintRegistry.registerConstraints(mapper);

        V3Transforms discovery = mapper.readValue(new File(args[0]), V3Transforms.class);
        Graph graph = mapper.readValue(new File(args[1]), Graph.class);
        // Prints one line per transform and entity pair, so 2 transforms over 3 entities give 6
        // lines, such as "tx.EmailToDomain accepts e1 (tx.Email)".
        for (TransformDefinition transform : discovery.getTransforms()) {
            for (Entity entity : graph.getEntities()) {
                boolean accepted = transform.getInput().getInputConstraint().evaluate(entity);
                System.out.printf("%s %s %s (%s)%n", transform.getName(), accepted ? "accepts" : "rejects",
                        entity.getId(), entity.getType());
            }
        }
        System.out.println("Run request:");
        // The request is built from the graph alone, so every other field keeps the builder's
        // default; the pretty printer indents the output.
        System.out.println(mapper.writerWithDefaultPrettyPrinter()
                .writeValueAsString(TransformRunRequest.builder(graph).build()));

        TransformRunResponse response = mapper.readValue(new File(args[2]), TransformRunResponse.class);
        TransformRunResult<?> result = response.getResult();
        // The run id and state come first, followed by the events in list order.
        System.out.printf("Run %s: %s%n", result.getRunId(), result.getState());
        for (TransformRunEvent<?> event : result.getEvents()) {
            // Each event line is its time stamp, its input type name and the text that describe
            // builds from its data.
            System.out.printf("%s %s %s%n", event.getTimeStamp(), event.getData().getInputType(),
                    describe(event.getData()));
        }
        System.out.println("Status " + response.getStatus().getCode() + ":");
        for (UiMessage message : response.getStatus().getUiMessages()) {
            // The buttons print in List.toString form, each as its text followed by its URL in
            // angle brackets, for example [Open <u>].
            System.out.printf("%s: %s %s%n", message.getType(), message.getText(), message.getButtons().stream()
                    .map(button -> button.getText() + " <" + button.getUrl() + ">").collect(Collectors.toList()));
        }
    }

    /**
     * Tests the data against each event type in turn. Data that matches none of the first five
     * reaches the cast at the end, which throws ClassCastException unless it is a multi-choice
     * prompt.
     */
    private static String describe(TransformRunEventData data) {
        if (data instanceof TransformRunEntityEvent event) {
            Entity entity = event.getEntity();
            return event.getEventType() + " entity " + entity.getId() + " (" + entity.getType() + ")";
        }
        if (data instanceof TransformRunLinkEvent event) {
            return event.getEventType() + " link " + event.getLink().getSourceId() + " -> "
                    + event.getLink().getTargetId();
        }
        if (data instanceof TransformRunStatusMessageEvent event) {
            StatusMessage status = event.getStatusMessage();
            // The progress gets a percent sign, so a progress of 40 prints as "(40%)".
            return status.getType() + " " + status.getState() + " " + status.getText() + " (" + status.getProgress()
                    + "%)";
        }
        if (data instanceof TransformRunChoicePromptEvent prompt) {
            return prompt.getMessage() + " "
                    + prompt.getOptions().stream().map(ChoicePrompt::getText).collect(Collectors.toList());
        }
        if (data instanceof TransformRunInputPromptEvent prompt) {
            return prompt.getMessage() + " "
                    + prompt.getInputs().stream().map(InputPrompt::getText).collect(Collectors.toList());
        }
        TransformRunMultiChoicePromptEvent prompt = (TransformRunMultiChoicePromptEvent) data;
        // Each control prints as its text followed by its option texts, so one control gives, for
        // example, [Size [Small, Large]].
        return prompt.getMessage() + " " + prompt.getControls().stream().map(control -> control.getText() + " "
                + control.getOptions().stream().map(ChoicePrompt::getText).collect(Collectors.toList()))
                .collect(Collectors.toList());
    }
}
