/*
 * Runs the three demo methods of simpleSpark and checks what they leave behind. The first two
 * demos are judged only by counting fixed phrases in captured standard output. The third is fed
 * three small CSV files in its fixed input folder, after its save folder is cleared. Its results
 * are then checked by reading back the CSV part files and listing the Parquet output folders.
 * partFileLines is the shared reader that picks a "part-" file from a folder the demo wrote.
 */
package com.fenrelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;

/** The three simpleSpark demos (job 42); the third reads and writes at its hard-wired folders. */
class SimpleSparkTest {

    static final Path CSV_DIR = Path.of("/home/jdoe/wsl_java_projs/_test_csv_files_");
    static final Path SAVE_DIR = Path.of("/home/jdoe/wsl_java_projs/_test_save_");

    /**
     * Takes the first listed file whose name starts with "part-". Files.list gives no order, so
     * the content assertions assume one part file per folder. orElseThrow fails the test with
     * NoSuchElementException when no such file exists.
     */
    static List<String> partFileLines(Path dir) throws IOException {
        try (Stream<Path> files = Files.list(dir)) {
            Path part = files.filter(f -> f.getFileName().toString().startsWith("part-")).findFirst().orElseThrow();
            return Files.readAllLines(part);
        }
    }

    @Test
    void firstTwoDemosQueryTheCarTable() {
        String out = SparkIcebTstATest.captured(() -> {
            new simpleSpark().demoCreateSparkTabsAndShow();
            new simpleSpark().demoCreateSparkTabsShowAndSaveAsParquet();
        });
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of occurrences even when the phrase ends the output. Each of the two demos prints
        // it once, hence 2.
        assertEquals(2, out.split("Number of rows in DataSet = 8", -1).length - 1, out);
        assertEquals(2, out.split("Number of result-rows = 4", -1).length - 1, out);
    }

    @Test
    void thirdDemoLoadsTheCsvFilesAndWritesThemBack() throws Exception {
        // The inputs are rewritten on every run, so the expected lines below depend only on these
        // literals.
        Files.createDirectories(CSV_DIR);
        Files.writeString(CSV_DIR.resolve("tab_my_cars.csv"), "id,car_name,horse_power\n1,Borgward,40\n2,Buick,70\n");
        Files.writeString(CSV_DIR.resolve("tab_arbitraryproducts.csv"), "product,price\nA,1.5\nB,2.5\nC,3.5\n");
        Files.writeString(CSV_DIR.resolve("tab_employees1_small.csv"), "name,dept\nAnn,IT\n");
        // Clearing the save folder first means the later reads can only see files written by this
        // run.
        new simpleSpark().deleteRecursiveDirectoryAndContent(SAVE_DIR.toString());

        new simpleSpark().demoCsvLoadTabsAndUseThem();

        assertEquals(List.of("id,car_name,horse_power", "1,Borgward,40", "2,Buick,70"),
            partFileLines(SAVE_DIR.resolve("test_CSVs/tab_my_cars__AS_CSV")));
        // One header line plus three product rows gives four lines.
        assertEquals(4, partFileLines(SAVE_DIR.resolve("test_CSVs/tab_arbitraryproducts__AS_CSV")).size());
        assertEquals(List.of("name,dept", "Ann,IT"), partFileLines(SAVE_DIR.resolve("test_CSVs/tab_employees1_small__AS_CSV")));
        for (String t : new String[] {"tab_my_cars", "tab_arbitraryproducts", "tab_employees1_small"}) {
            try (Stream<Path> files = Files.list(SAVE_DIR.resolve("test_PQ-x_OV_from_" + t))) {
                List<String> names = files.map(f -> f.getFileName().toString()).collect(Collectors.toList());
                assertTrue(names.contains("_SUCCESS") && names.stream().anyMatch(n -> n.endsWith(".parquet")), names.toString());
            }
        }
    }
}
