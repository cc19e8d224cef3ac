package net.jaltevia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startInitialisesTheModAndAnswersACommand() {
        String out = StartRun.run("/jaltevia set gale true", "quit");
        assertTrue(out.contains("[chat] Setting gale to true"), out);
    }
}
