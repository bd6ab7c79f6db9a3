package app.wordfreq;

import app.analysis.Analyzer;
import app.analysis.core.AnalysisToken;
import app.analysis.core.Pipeline;
import app.analysis.result.ResultMapper;
import app.analysis.mappers.ResultMappers;
import app.analysis.core.Segmenter;
import app.analysis.support.SegmenterFactory;
import app.analysis.support.PipelineBuilder;
import app.scorers.ScorerFactory;
import candidate.SelectorFactory;
import app.segment.PosProcessors;

import java.util.List;

/**
 * Segments text with a default pipeline and maps the result.
 */
public final class WordAnalyzer implements Analyzer {
    
    /**
     * The segmenter instance for text processing.
     */
    private final Segmenter segmenter;
    
    /**
     * The pipeline configuration for segmentation.
     */
    private final Pipeline pipeline;
    
    /**
     * Initializes segmenter and pipeline with default components.
     */
    private WordAnalyzer() {
        // Every instance builds its own segmenter and pipeline; nothing is shared except the
        // static word list.
        segmenter = SegmenterFactory.createDefault();
        pipeline = createPipeline();
    }
    
    /**
     * Creates the segmentation pipeline from the default word source,
     * selector, scorer and post-processor.
     * 
     * @return configured segmentation pipeline
     */
    private static Pipeline createPipeline() {
        // A new DefaultWordSource per pipeline, but it only hands out the shared static list, so
        // every analyzer segments against the same words.
        return PipelineBuilder.builder()
                .withSource(new DefaultWordSource())
                .withSelector(SelectorFactory.getPinyinSelector())
                .withScorer(ScorerFactory.getDefaultScorer())
                .withPostProcessor(PosProcessors.posTag());
    }
    
    /**
     * Factory method to create WordAnalyzer instances.
     * 
     * @return new WordAnalyzer instance
     */
    public static WordAnalyzer create() {
        // The constructor is private, so this is the only way to get an analyzer, and each call
        // builds a new one.
        return new WordAnalyzer();
    }
    
    /**
     * Analyzes text and produces {@link AnalysisToken} objects.
     * 
     * @param input The text to analyze
     * @return List of {@link AnalysisToken}
     */
    @Override
    public List<AnalysisToken> analyze(String input) {
        // With the default mapper the tokens come back as a list.
        return analyzeWith(input, ResultMappers.list());
    }
    
    /**
     * Analyzes text and maps the result using the provided ResultMapper.
     * 
     * @param input The text to analyze
     * @param mapper The result mapper to transform analysis results
     * @param <R> The result type
     * @return Mapped result
     */
    public <R> R analyzeWith(String input, ResultMapper<R> mapper) { 
        // Segmentation runs once per call; the mapper only transforms the segmenter's output.
        return mapper.apply(segmenter.segment(input, pipeline)); 
    }
}
