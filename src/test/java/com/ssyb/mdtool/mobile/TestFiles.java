/*
 * Writes fixture files for the plugin tests, each method saving to the given file and returning
 * it: PDFs drawn with PDFBox, PNGs rendered from such a PDF, and WAVs assembled from a raw sample
 * buffer and a header built by hand.
 */
package com.ssyb.mdtool.mobile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.rendering.PDFRenderer;

/** Writes the files the tests send to the plugin. */
public final class TestFiles {
    private TestFiles() {
    }

    /** A PDF with one page per text, its lines printed in 24 pt Helvetica; an empty text gives a small blank page. */
    public static File pdf(File file, String... pages) throws IOException {
        try (PDDocument document = new PDDocument()) {
            for (String text : pages) {
                // An empty text still gets one empty showText, but its start point lies outside
                // the 20 by 20 page.
                PDPage page = new PDPage(text.isEmpty() ? new PDRectangle(20, 20) : new PDRectangle(400, 150));
                document.addPage(page);
                try (PDPageContentStream out = new PDPageContentStream(document, page)) {
                    out.beginText();
                    out.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 24);
                    out.setLeading(36);
                    // Lines step down by the 36-point leading from a baseline at 110, giving 110,
                    // 74, 38 and 2, so a fifth line would fall below a 150-point page.
                    out.newLineAtOffset(20, 110);
                    for (String line : text.split("\n")) {
                        out.showText(line);
                        out.newLine();
                    }
                    out.endText();
                }
            }
            document.save(file);
        }
        return file;
    }

    /** A PNG of the text, drawn as pdf() prints it. */
    public static File png(File file, String text) throws IOException {
        // The PDF stays on disk at the PNG's path plus .pdf; scale 3 turns a 400 by 150 point page
        // into a 1200 by 450 pixel image.
        try (PDDocument document = Loader.loadPDF(pdf(new File(file.getPath() + ".pdf"), text))) {
            ImageIO.write(new PDFRenderer(document).renderImage(0, 3), "png", file);
        }
        return file;
    }

    /** A 16-bit WAV at rate with the same samples on each channel: seconds of 440 Hz tone and of silence in turn. */
    public static File wav(File file, int rate, int channels, double... toneThenSilence) throws IOException {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (int part = 0; part < toneThenSilence.length; part++) {
            // Frames run while below rate times seconds, so a fractional count rounds up, and
            // frame restarts at 0 so each tone starts at zero phase: 0.5 s at 16000 Hz is 8000
            // frames.
            for (int frame = 0; frame < rate * toneThenSilence[part]; frame++) {
                short sample = part % 2 == 0 ? (short) (12000 * Math.sin(2 * Math.PI * 440 * frame / rate)) : 0;
                for (int channel = 0; channel < channels; channel++) {
                    pcm.write(sample & 255);
                    pcm.write(sample >> 8 & 255);
                }
            }
        }
        // Fields are little-endian; 36 + data size is the file length minus 8, and for 16-bit
        // samples the byte rate is rate * channels * 2, e.g. 32000 for mono at 16000 Hz.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.putInt(0x46464952).putInt(36 + pcm.size()).putInt(0x45564157).putInt(0x20746d66).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(rate).putInt(rate * channels * 2)
                .putShort((short) (channels * 2)).putShort((short) 16).putInt(0x61746164).putInt(pcm.size());
        Files.write(file.toPath(), header.array());
        Files.write(file.toPath(), pcm.toByteArray(), java.nio.file.StandardOpenOption.APPEND);
        return file;
    }
}
