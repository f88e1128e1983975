/*
 * Tests the plugin end to end. Each test starts from a fresh enable in its own temporary folder
 * and sends messages to a sender that records them in a list. It then compares the exact text,
 * with colour codes turned into section signs and the prefix in front. Config changes are written
 * to the file on disk and then picked up by a re-enable or a reload, so the tests check that
 * values are read from disk.
 */
package com.github.lordalia.healthpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.github.lordalia.healthpower.utils.MessageSender;
import com.github.lordalia.healthpower.utils.MessageSender.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs each job of the plugin after the stand-in server has enabled it on a temporary plugins folder.
 */
public class HealthPowerTest {
    /**
     * This is the YOU_SET_HP text exactly as it appears in the default config.yml, and edit
     * matches it literally, so it must stay in step with that file.
     */
    private static final String SET_HP = "&aYou set the HP of &e%p% &ato &e%hp%&a.";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> received = new ArrayList<>();
    /**
     * CommandSender has a single method, so a method reference to the list works as a sender that
     * keeps every message in order.
     */
    private final CommandSender sender = this.received::add;
    private HealthPower plugin;
    private MessageSender messages;

    /**
     * Enables the plugin as the server does.
     */
    @Before
    public void enable() throws Exception {
        // The rule gives each test a new empty folder, so the first enable in a test always copies
        // the default config.
        this.plugin = (HealthPower) JavaPluginLoader.enablePlugin(this.folder.getRoot());
        this.messages = this.plugin.getMessageSender();
    }

    /**
     * Replaces text in the config.yml of the data folder.
     */
    private void edit(String from, String to) throws IOException {
        Path config = this.folder.getRoot().toPath().resolve("HealthPower/config.yml");
        String text = Files.readString(config);
        // The test fails when the text to replace is absent, so a changed default config can't
        // turn an edit into a silent no-op.
        assertTrue(text.contains(from));
        Files.writeString(config, text.replace(from, to));
    }

    /**
     * Runs an action and returns what it printed on standard output.
     */
    private String console(Runnable action){
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The bytes are decoded below with the same UTF-8 charset, which keeps the section sign
        // intact.
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try{
            action.run();
        }finally{
            // Restored in finally, so a failing action doesn't leave later tests printing into the
            // buffer.
            System.setOut(out);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void startSavesTheDefaultConfigAndKeepsAnEditedOne() throws Exception {
        assertTrue(new File(this.folder.getRoot(), "HealthPower/config.yml").isFile());
        edit("'&cNo'", "'&cNope'");
        // Enabling again over the same folder keeps the edited file, because it already exists,
        // and reads its new text.
        enable();
        assertEquals("&cNope", this.messages.getMessageString(Message.NO));
    }

    @Test
    public void sendByTypeTranslatesCodesAndReplacesPlaceholders(){
        this.messages.send(this.sender, Message.YOU_SET_HP, "%p%", "Steve", "%hp%", "20");
        // The cast passes null as the whole array, not as one element. No placeholders are then
        // replaced, as the second expected line shows.
        this.messages.send(this.sender, Message.YOU_SET_HP, (String[]) null);
        assertEquals(List.of("§6[HealthPower] §aYou set the HP of §eSteve §ato §e20§a.",
                "§6[HealthPower] §aYou set the HP of §e%p% §ato §e%hp%§a."), this.received);
    }

    @Test
    public void plainTextGoesToASenderAndToTheConsole(){
        this.messages.send(this.sender, "&ahi");
        assertEquals(List.of("§6[HealthPower] §ahi"), this.received);
        // The console sender prints with println, so the expected text ends with the platform's
        // line separator.
        assertEquals("§6[HealthPower] §ahi" + System.lineSeparator(), console(() -> this.messages.send("&ahi")));
    }

    @Test
    public void debugPrintsOnlyWhileTheFlagIsOn() throws Exception {
        assertEquals("", console(() -> this.messages.debug("x")));
        edit("debug: false", "debug: true");
        // Only a reload happens here, and the test expects debug to see the new flag without
        // enabling again.
        this.plugin.reload();
        assertEquals("§6[HealthPower] §cDEBUG: x" + System.lineSeparator(), console(() -> this.messages.debug("x")));
    }

    @Test
    public void getMessageStringGivesTheRawTextOfEveryMessage(){
        assertEquals(SET_HP, this.messages.getMessageString(Message.YOU_SET_HP));
        for(Message message : Message.values()){
            // A Message constant with no text fails here, and the constant's name is used as the
            // assertion message.
            assertNotNull(message.name(), this.messages.getMessageString(message));
        }
    }

    @Test
    public void reloadReadsTheEditedPrefixAndMessages() throws Exception {
        edit("'&6[HealthPower]'", "'&b[HP]'");
        edit(SET_HP, "&a%p% now has %hp%");
        this.plugin.reload();
        this.messages.send(this.sender, Message.YOU_SET_HP, "%p%", "Steve", "%hp%", "20");
        // The config prefix has no trailing space, so the space after "[HP]" doesn't come from the
        // file.
        assertEquals(List.of("§b[HP] §aSteve now has 20"), this.received);
    }
}
